package com.norvezo.general.entity;

public class VideoComment1Entry {
}
