// Stand-in for the slide verification service the backend hands a 4001 answer to: a page that issues a set of
// session_id, sig and nc_token, whose one button hands them to the app's SlideVerifyJsInterface; no slider is checked.
package com.norvezo.backend;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class SlideCheck {
    private static final Map<String, String> issued = new HashMap<>();

    private SlideCheck() {
    }

    static synchronized void clear() {
        issued.clear();
    }

    /** The page at the address of a 4001 answer; each load issues a new set. */
    static synchronized String page() {
        String session = UUID.randomUUID().toString(), sig = UUID.randomUUID().toString(), token = UUID.randomUUID().toString();
        issued.put(session, sig + " " + token);
        String json = "{\"session_id\":\"" + session + "\",\"sig\":\"" + sig + "\",\"nc_token\":\"" + token + "\"}";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>"
                + "<button onclick='window.SlideVerifyJsInterface.getSlideVerifyData(JSON.stringify(" + json + "))'>向右滑动完成验证</button>"
                + "</body></html>";
    }

    static synchronized boolean accepts(String session, String sig, String token) {
        return (sig + " " + token).equals(issued.get(session));
    }
}
