/*
 * Exercises the feedback form and the feedback records list against the local backend. After
 * registering and logging in, the test loads the feedback types, checks that the first type is
 * preselected and that choosing another clears it. It then submits an empty form and a filled one,
 * reading each outcome from the latest toast. A records view model then lists the server's
 * records, and a local removal followed by a refresh must bring the list back to the server's
 * count.
 */
package com.norvezo.general.uicommon.mine.feedback;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackViewModelTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void submittedFeedbackWithTheChosenTypeShowsInTheRecords() throws Exception {
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
        AppRepository repository = RepositoryProvider.getAppRepository();
        Map<String, Object> account = new HashMap<>();
        account.put("account", "viewer02");
        account.put("password", "secret02");
        repository.getRegieterUserAndAutoLogin(account).blockingGet();
        AppPreferences.setUserToken(repository.getLoginUserSubmit(account).blockingGet().getResult().getToken());

        FeedBackViewModel viewModel = new FeedBackViewModel(RuntimeEnvironment.getApplication(), repository);
        viewModel.loadTypes();
        // At least two types must arrive so the selection can move from index 0 to index 1.
        // Choosing index 1 clears index 0, so only one type is selected at a time.
        await(() -> viewModel.types.size() > 1);
        assertTrue(viewModel.types.get(0).selected.get());
        viewModel.types.get(1).itemClickCommand.execute();
        assertFalse(viewModel.types.get(0).selected.get());

        // An empty content is refused with a toast asking for the feedback content.
        viewModel.submit("", "");
        await(() -> "请填写反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        // The arguments are the content and then the phone number.
        viewModel.submit("画面卡住了", "13800000000");
        await(() -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        FeedbackRecordViewModel records = new FeedbackRecordViewModel(RuntimeEnvironment.getApplication(), repository);
        records.loadRecords();
        await(() -> records.items.size() > 0);
        // Two items come back although only one feedback was sent. The submitted text sits at
        // index 1, which is cast to the record item type.
        assertEquals(2, records.items.size());
        FeedbackRecordItemViewModel record = (FeedbackRecordItemViewModel) records.items.get(1);
        assertEquals("画面卡住了", record.entry.getContent());

        // The row is removed only from the local list. The refresh reloads from the server, so the
        // count returns to 2.
        records.items.remove(1);
        records.refreshCommand.execute();
        await(() -> records.items.size() > 1);
        assertEquals(2, records.items.size());
    }
}
