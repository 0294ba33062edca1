/*
 * Declares no methods, so an implementing class owes it nothing.
 */
package com.norvezo.general.data.source;

public interface LocalDataSource {


}
