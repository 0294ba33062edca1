/*
 * Five strings named after HTTP request header values: keywords, user agent, origin, referer and
 * authority. No method here applies them to a request.
 */
package com.norvezo.general.entity;

public class HeaderJsonEntry {
    private String keywords;
    private String userAgent;
    private String origin;
    private String referer;
    private String authority;

    public String getKeywords() {
        return keywords;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getOrigin() {
        return origin;
    }

    public String getReferer() {
        return referer;
    }

    public String getAuthority() {
        return authority;
    }
}
