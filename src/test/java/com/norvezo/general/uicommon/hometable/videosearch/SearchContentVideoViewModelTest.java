/*
 * Drives the search view model against a local test backend. setUp points the app's API at that
 * backend, builds the view model on the shared repository, and records every word the search event
 * emits into searches, in order. Tests then act through the view model's commands and fields. They
 * check the recorded words against the keyword and history fields.
 */
package com.norvezo.general.uicommon.hometable.videosearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvezo.backend.Backend;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchContentVideoViewModelTest {
    private SearchContentVideoViewModel viewModel;
    /**
     * Filled by the observer registered in setUp; stays empty when a command emits no search.
     */
    private final List<String> searches = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        // Both resets come after the new base URL is stored, so anything rebuilt from them
        // afterwards is built after that change.
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
        viewModel = new SearchContentVideoViewModel(RuntimeEnvironment.getApplication(), RepositoryProvider.getAppRepository());
        viewModel.searchEvent.observeForever(searches::add);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    /**
     * Polls up to 250 times, sleeping 20 ms and then running pending main-looper tasks each round,
     * so it gives up after about five seconds without failing; the assertions that follow report
     * the failure instead.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void tappingASuggestionSearchesItsWord() throws Exception {
        // Raising the flag before searching means the wait below ends only once something clears
        // it, rather than at once on a false starting value.
        viewModel.loading.set(true);
        viewModel.search("远");
        await(() -> !viewModel.loading.get());
        assertEquals(2, viewModel.suggestions.size());

        // Clicking a suggestion must emit its word as a search and also make that word the last
        // keyword and the history entry to save.
        viewModel.suggestions.get(0).clickCommand.execute();
        assertEquals(viewModel.suggestions.get(0).word, searches.get(0));
        assertEquals(searches.get(0), viewModel.lastKeyword.get());
        assertEquals(searches.get(0), viewModel.saveHistoryEvent.getValue());
    }

    @Test
    public void blankInputSearchesNothingAndTheKeywordIsTrimmed() {
        // Whitespace-only input must emit no search and leave the history event unset.
        viewModel.searchKeyword.set("   ");
        viewModel.searchCommand.execute();
        assertEquals(0, searches.size());
        assertNull(viewModel.saveHistoryEvent.getValue());

        // The padded keyword must be emitted without its surrounding spaces when the action
        // command runs with the action text set.
        viewModel.searchKeyword.set(" 青石巷 ");
        viewModel.actionText.set("搜索");
        viewModel.actionCommand.execute();
        assertEquals("青石巷", searches.get(0));
    }
}
