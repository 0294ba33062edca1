/*
 * Declares an empty interface with no methods or constants.
 */
package com.norvezo.general.uicommon.smallvideocontent;

public interface SmallVideoTag {
}
