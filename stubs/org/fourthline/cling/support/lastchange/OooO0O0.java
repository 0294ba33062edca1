// Stands in for Cling's EventedValue (a value a device reports changing) under its obfuscated name.
package org.fourthline.cling.support.lastchange;

public class OooO0O0<T> {
}
