/*
 * Drives the search screen. A typed search shows its result and saves the word in history, and a
 * new screen lists that word until clearing is confirmed. With more than ten stored words, only
 * the ten newest are shown, newest first. Views are found by a recursive text search limited to
 * shown views. The await helper measures and lays out the decor view at 1080x1920 each round, so
 * lists get a layout pass in the headless test.
 */
package com.norvezo.general.uicommon.hometable.videosearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;


import com.ddgu.mcooing.dky.R;
import com.norvezo.backend.Backend;
import com.norvezo.general.data.local.SearchHistoryDao;
import com.norvezo.general.entity.table.SearchHistoryEntity;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchContentVideoActivityTest {

    @Before
    public void setUp() throws Exception {
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private static void await(Activity activity, BooleanSupplier done) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // Each round gives the decor view an explicit measure and layout, so list rows are
            // laid out before find looks for their texts.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
    }

    /**
     * Searches depth-first and returns the first view of the given type that is shown. When text
     * is non-null it must also be a TextView whose text equals it exactly; a null text matches any
     * view of the type.
     */
    private static View find(View view, String text, Class<?> type) {
        if (type.isInstance(view) && (text == null || view instanceof TextView && text.equals(((TextView) view).getText().toString()))
                && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void searchShowsResultsAndKeepsTheWordTillTheHistoryIsCleared() throws Exception {
        SearchContentVideoActivity activity = Robolectric.buildActivity(SearchContentVideoActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        EditText searchEdit = activity.findViewById(R.id.et_search);
        searchEdit.setText("长河");
        // Firing the search editor action runs the search as the keyboard's search key would.
        searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(activity, () -> find(root, "长河落日", TextView.class) != null);
        assertNotNull(find(root, "长河落日", TextView.class));
        // The typed word must be saved as the newest history entry.
        assertEquals("长河", SearchHistoryDao.getInstance().queryHistory().get(0).getContent());

        SearchContentVideoActivity again = Robolectric.buildActivity(SearchContentVideoActivity.class).setup().get();
        View againRoot = again.getWindow().getDecorView();
        // Waiting for 星河少年 to appear means the new screen has loaded, and the stored word 长河 must
        // then be listed too.
        await(again, () -> find(againRoot, "星河少年", TextView.class) != null);
        assertNotNull(find(againRoot, "长河", TextView.class));

        // Clearing asks for confirmation in a dialog. Only after 清空 is tapped must both the store
        // and the screen drop the word.
        find(againRoot, "清除", TextView.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        find(dialog, "清空", TextView.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SearchHistoryDao.getInstance().queryHistory().isEmpty());
        assertNull(find(againRoot, "长河", TextView.class));
    }

    @Test
    public void reopenedSearchShowsTheTenNewestWordsNewestFirst() throws Exception {
        // Twelve words with create times 1 to 12, so 词12 is the newest.
        for (int i = 1; i <= 12; i++) {
            SearchHistoryEntity word = new SearchHistoryEntity();
            word.setContent("词" + i);
            word.setCreateTime(i);
            SearchHistoryDao.getInstance().insertHistory(word);
        }
        SearchContentVideoActivity activity = Robolectric.buildActivity(SearchContentVideoActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits for 词3, the oldest of the ten expected words, so the whole list is present.
        await(activity, () -> find(root, "词3", TextView.class) != null);

        // The word's parent is the history container, and each child is read as a TextView in
        // order.
        ViewGroup history = (ViewGroup) find(root, "词3", TextView.class).getParent();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < history.getChildCount(); i++) {
            shown.append(((TextView) history.getChildAt(i)).getText()).append(' ');
        }
        // Only ten words are shown, so 词1 and 词2, the two oldest, are left out.
        assertEquals("词12 词11 词10 词9 词8 词7 词6 词5 词4 词3 ", shown.toString());
    }
}
