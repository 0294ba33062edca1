/*
 * Checks JsonUtils on a download-info reply: a JSON array passes isValidJson and parses into
 * DownloadInfoEntry items, while plain text and an empty string both fail validation. It runs as
 * plain JUnit without Robolectric, so these calls need no Android runtime.
 */
package com.norvezo.general.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;
import com.norvezo.general.entity.DownloadInfoEntry;

import java.util.List;

import org.junit.Test;

public class JsonUtilsTest {

    @Test
    public void onlyAJsonReplyOfTheEngineIsParsed() {
        String reply = "[{\"resource\":\"abc\",\"download_percent\":40}]";
        assertTrue(JsonUtils.isValidJson(reply, DownloadInfoEntry.class));
        List<DownloadInfoEntry> infos = JsonUtils.fromJson(reply, new TypeToken<List<DownloadInfoEntry>>() {
        }.getType());
        assertEquals("abc", infos.get(0).getResource());

        assertFalse(JsonUtils.isValidJson("unknown request", DownloadInfoEntry.class));
        assertFalse(JsonUtils.isValidJson("", DownloadInfoEntry.class));
    }
}
