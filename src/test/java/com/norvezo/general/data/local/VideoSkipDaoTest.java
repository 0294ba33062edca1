/*
 * Saves skip marks twice for the same video id, then reads them back by id. The check is that the
 * second save replaces the first and adds no row, that a lookup finds only ids that were saved,
 * and that deleting by id removes the entry.
 */
package com.norvezo.general.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norvezo.general.entity.table.VideoSkipEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoSkipDaoTest {

    @Test
    public void savedSkipTimesAreReadBackPerVideoUntilDeleted() {
        VideoSkipEntry entry = new VideoSkipEntry();
        entry.setId(42);
        entry.setProgress_head(90);
        entry.setProgress_end(60);
        VideoSkipDao.getInstance().insertSkipVideo(entry);
        // The same entry object, still with id 42, is saved again with a new end mark. The read
        // below must show a single row holding 75, not 60.
        entry.setProgress_end(75);
        VideoSkipDao.getInstance().insertSkipVideo(entry);

        List<VideoSkipEntry> saved = VideoSkipDao.getInstance().queryItemSkipVideo(42);
        assertEquals(1, saved.size());
        assertEquals(90, saved.get(0).getProgress_head());
        assertEquals(75, saved.get(0).getProgress_end());
        assertTrue(VideoSkipDao.getInstance().isExist(42));
        // Id 43 was never saved, so isExist must report it missing.
        assertFalse(VideoSkipDao.getInstance().isExist(43));

        VideoSkipDao.getInstance().deleteSkipVideoById(42);
        assertFalse(VideoSkipDao.getInstance().isExist(42));
    }
}
