/*
 * Checks the favourites view model for one video category against the local backend. The test
 * registers and logs in, favourites three videos, loads category 2 and expects two rows, then
 * selects all in edit mode and deletes. Finally it asks the server directly: the category filter
 * returns nothing, and the unfiltered list keeps the one favourite from the other category.
 */
package com.norvezo.general.uicommon.mine.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvezo.backend.Backend;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollectionViewModelTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, draining the main looper each round, and asserts
     * the condition at the end.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void typePageListsItsCollectionsAndDeletesTheSelectedOnTheServer() throws Exception {
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
        AppRepository repository = RepositoryProvider.getAppRepository();
        Map<String, Object> account = new HashMap<>();
        account.put("account", "collector1");
        account.put("password", "secret01");
        repository.getRegieterUserAndAutoLogin(account).blockingGet();
        AppPreferences.setUserToken(repository.getLoginUserSubmit(account).blockingGet().getResult().getToken());
        // The counts asserted below show the split: 101 and 102 fall in the loaded category, and
        // 201 does not.
        for (int id : new int[] {101, 102, 201}) {
            Map<String, Object> video = new HashMap<>();
            video.put("vod_id", id);
            repository.requestHomeVideoDetailCollection(video).blockingGet();
        }

        CollectionViewModel tvPage = new CollectionViewModel(RuntimeEnvironment.getApplication(), repository);
        tvPage.loadCollections(2);
        await(() -> tvPage.items.size() > 0);
        assertEquals(2, tvPage.items.size());
        assertFalse(tvPage.showEmpty.get());

        // Outside edit mode a click does not select a row, so edit mode is switched on directly
        // before select all.
        tvPage.items.get(0).clickCommand.execute();
        assertFalse(tvPage.items.get(0).selected.get());
        tvPage.isEditMode.set(true);
        tvPage.selectAllCommand.execute();
        assertEquals("取消全选", tvPage.selectAllText.get());
        // The page list empties and edit mode ends at once. The server-side removal is checked by
        // polling below, since it can finish later.
        tvPage.deleteCommand.execute();
        assertTrue(tvPage.items.isEmpty());
        assertFalse(tvPage.isEditMode.get());

        Map<String, Object> tv = new HashMap<>();
        tv.put("type", 1);
        tv.put("type_pid", 2);
        // The filter sends type 1 with type_pid 2. The request repeats until the server's list for
        // it comes back empty.
        await(() -> repository.getVideoCollection(tv).blockingGet().getResult().isEmpty());
        assertEquals(1, repository.getVideoCollection(new HashMap<>()).blockingGet().getResult().size());
    }
}
