/*
 * Holds a session_id, a sig and an nc_token string, each readable only through its getter.
 */
package com.norvezo.general.entity;

public class VideoDetailVerifyEntry {
    private String session_id;
    private String sig;
    private String nc_token;

    public String getSession_id() {
        return session_id;
    }

    public String getSig() {
        return sig;
    }

    public String getNc_token() {
        return nc_token;
    }
}
