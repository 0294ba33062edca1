package com.norvezo.general.widgets.cache.model;

/**
 * A pending image write of a BitmapCache.
 */
public class SaveImageTask {
}
