// Stands in for Cling's Device under its obfuscated name.
package org.fourthline.cling.model.meta;

public class OooO0O0<DI, D, S> extends Device<DI, D, S> {

    public OooO0O0(String friendlyName) {
        super(friendlyName);
    }
}
