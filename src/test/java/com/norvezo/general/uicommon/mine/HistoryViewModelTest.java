/*
 * Checks the watch-history view model against the local history store. A helper empties the store,
 * inserts two entries and loads them, and each test then drives the row and toolbar commands and
 * reads the store back. The store is a singleton shared by every test, so each test relies on the
 * helper clearing it first.
 */
package com.norvezo.general.uicommon.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.data.local.VideoLookHistoryDao;
import com.norvezo.general.entity.table.VideoLookHistoryEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryViewModelTest {

    /**
     * Clearing first matters because the store outlives a test; without it, the size checks would
     * also count rows left behind by an earlier test. Loading happens once here, so the rows are
     * exactly entries 1 and 2.
     */
    private static HistoryViewModel twoWatchedVideos() {
        VideoLookHistoryDao.getInstance().clearHistory();
        for (int id = 1; id <= 2; id++) {
            VideoLookHistoryEntry entry = new VideoLookHistoryEntry();
            entry.setId(id);
            entry.setName("video" + id);
            VideoLookHistoryDao.getInstance().insertHistory(entry);
        }
        HistoryViewModel viewModel = new HistoryViewModel(RuntimeEnvironment.getApplication(), RepositoryProvider.getAppRepository());
        viewModel.loadHistory();
        return viewModel;
    }

    @Test
    public void editModeSelectsAllAndDeletesFromTheStore() {
        HistoryViewModel viewModel = twoWatchedVideos();
        assertEquals(2, viewModel.historyItems.size());

        // Outside edit mode a toggle leaves the row unselected.
        viewModel.historyItems.get(0).toggleCommand.execute();
        assertFalse(viewModel.historyItems.get(0).selected.get());
        // The right-hand toolbar text turns edit mode on. From then on, play on a row posts no
        // click event.
        viewModel.rightTextOnClick.execute();
        viewModel.historyItems.get(0).playCommand.execute();
        assertNull(viewModel.itemClickEvent.getValue());

        // Ticking both rows one by one already flips the select-all label to its "deselect all"
        // text, so the label follows the selection and not only the select-all command.
        viewModel.historyItems.get(0).toggleCommand.execute();
        viewModel.historyItems.get(1).toggleCommand.execute();
        assertEquals("取消全选", viewModel.selectAllText.get());
        // With every row deleted the history is empty, so edit mode ends and the toolbar text
        // hides as well.
        viewModel.deleteCommand.execute();
        assertTrue(VideoLookHistoryDao.getInstance().queryHistory().isEmpty());
        assertFalse(viewModel.isEditMode.get());
        assertFalse(viewModel.rightTextVisible.get());
    }

    @Test
    public void aRowTickedBeforeSelectAllAndThenUntickedIsKept() {
        HistoryViewModel viewModel = twoWatchedVideos();
        viewModel.rightTextOnClick.execute();
        HistoryItemViewModel kept = viewModel.historyItems.get(0);
        kept.toggleCommand.execute();
        // Row 0 is ticked, then select all runs, then row 0 is unticked. The store must keep
        // exactly row 0's id, so the later untick wins over the earlier select all.
        viewModel.selectAllCommand.execute();
        kept.toggleCommand.execute();
        viewModel.deleteCommand.execute();
        assertEquals(1, VideoLookHistoryDao.getInstance().queryHistory().size());
        assertEquals(kept.entry.getId(), VideoLookHistoryDao.getInstance().queryHistory().get(0).getId());
    }
}
