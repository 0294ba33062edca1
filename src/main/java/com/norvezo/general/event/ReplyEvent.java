/*
 * Marker event without fields, so its type alone carries the meaning.
 */
package com.norvezo.general.event;

public class ReplyEvent {
}
