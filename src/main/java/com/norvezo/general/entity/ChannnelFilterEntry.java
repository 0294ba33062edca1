package com.norvezo.general.entity;

public class ChannnelFilterEntry {
}
