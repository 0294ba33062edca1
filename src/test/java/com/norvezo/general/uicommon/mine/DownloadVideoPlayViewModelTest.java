/*
 * Checks nextEpisode on a two-item group. It returns the list's own item after the one matching
 * the current entry, and null after the last item or when the group is null.
 */
package com.norvezo.general.uicommon.mine;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.entity.table.VideoDownloadEntity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadVideoPlayViewModelTest {

    @Test
    public void nextEpisodeFollowsTheGroupAndStopsAfterTheLast() {
        DownloadVideoPlayViewModel viewModel = new DownloadVideoPlayViewModel(RuntimeEnvironment.getApplication(), RepositoryProvider.getAppRepository());
        Gson gson = new Gson();
        List<VideoDownloadEntity> group = Arrays.asList(gson.fromJson("{\"streamid\":\"a\"}", VideoDownloadEntity.class),
                gson.fromJson("{\"streamid\":\"b\"}", VideoDownloadEntity.class));
        // A separate object with the first item's streamid, so finding its successor shows the
        // lookup does not depend on object identity.
        VideoDownloadEntity copyOfFirst = gson.fromJson("{\"streamid\":\"a\"}", VideoDownloadEntity.class);
        // assertSame proves the result is the list's own element, not a copy.
        assertSame(group.get(1), viewModel.nextEpisode(group, copyOfFirst));
        assertNull(viewModel.nextEpisode(group, group.get(1)));
        assertNull(viewModel.nextEpisode(null, copyOfFirst));
    }
}
