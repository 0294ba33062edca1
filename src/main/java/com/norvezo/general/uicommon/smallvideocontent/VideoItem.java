/*
 * Declares no fields or methods; VideoAdapter uses it as its item type.
 */
package com.norvezo.general.uicommon.smallvideocontent;

public class VideoItem {
}
