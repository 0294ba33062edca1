/*
 * Serializable, but declares no fields or methods, so it carries no data.
 */
package com.norvezo.general.entity;

import java.io.Serializable;

public class ShortVideoNewListEntry implements Serializable {
}
