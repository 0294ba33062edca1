/*
 * Drives the search page. loadData fires the ad event and fills the hot words once. search fetches
 * suggestions for the typed text and cancels any earlier request still running. A submitted
 * keyword becomes a series of events the view acts on: hide the keyboard, save history, run the
 * search, log. Clearing history is a two-step confirm flow carried only by events, so this class
 * never touches stored history itself. The action button either submits or closes the page,
 * depending on its current text.
 */
package com.norvezo.general.uicommon.hometable.videosearch;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.HotNewSearchEntry;
import com.norvezo.general.entity.SearchExtendEntry;
import com.norvezo.general.httpexception.HttpTransformers;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 搜索页: hot words, suggestions while typing (/api/search/suggest), and the search itself, whose
 * results the page shows in one HomeContentSearchListFragment per type.
 */
public class SearchContentVideoViewModel extends BaseViewModel<AppRepository> {
    /**
     * submit reads this and trims it, treating null as empty.
     */
    public ObservableField<String> searchKeyword = new ObservableField<>("");
    public ObservableField<String> lastKeyword = new ObservableField<>("");
    /**
     * onAction submits only while this reads 搜索; with the initial 取消 it closes the page, and
     * nothing in this class changes the text.
     */
    public ObservableField<String> actionText = new ObservableField<>("取消");
    public ObservableField<Boolean> hasHistory = new ObservableField<>(true);
    public ObservableField<Boolean> showSuggestions = new ObservableField<>(false);
    public ObservableField<Boolean> showResults = new ObservableField<>(false);
    /**
     * This class only ever sets loading to false, in both callbacks of the suggestion request.
     */
    public ObservableField<Boolean> loading = new ObservableField<>(false);

    public ObservableList<SearchWordItemViewModel> hotWords = new ObservableArrayList<>();
    public ItemBinding<SearchWordItemViewModel> hotWordBinding = ItemBinding.of(12, R.layout.item_home_search_hot_search);
    public ObservableList<SearchWordItemViewModel> suggestions = new ObservableArrayList<>();
    public ItemBinding<SearchWordItemViewModel> suggestionBinding = ItemBinding.of(12, R.layout.item_search_extend_list);

    public SingleLiveEvent<String> saveHistoryEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> searchEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> hideKeyboardEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> historyStateEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> clearHistoryEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> logEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> showAdEvent = new SingleLiveEvent<>();

    public BindingCommand searchCommand = new BindingCommand(() -> submit());
    public BindingCommand actionCommand = new BindingCommand(() -> onAction());
    /**
     * The next three commands form the clear flow: this one shows the confirmation,
     * cancelClearCommand hides it, and confirmClearCommand asks the view to do the actual
     * clearing.
     */
    public BindingCommand clearHistoryCommand = new BindingCommand(() -> historyStateEvent.setValue(true));
    public BindingCommand cancelClearCommand = new BindingCommand(() -> historyStateEvent.setValue(false));
    public BindingCommand confirmClearCommand = new BindingCommand(() -> clearHistoryEvent.setValue(true));

    private Disposable suggestDisposable;

    public SearchContentVideoViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    /**
     * The ad event fires before the hot-word request; results are appended without clearing the
     * list, and errors are ignored, leaving it as it was.
     */
    public void loadData() {
        showAdEvent.call();
        addSubscribe(model.getNewHotSearchVideoList()
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(response -> {
                    if (response.isOk() && response.getResult() != null) {
                        for (HotNewSearchEntry entry : response.getResult()) {
                            hotWords.add(new SearchWordItemViewModel(this, entry.getName()));
                        }
                    }
                }, throwable -> {}));
    }

    /**
     * 联想词
     */
    public void search(String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        // Disposing the pending request stops a slow reply for older text from overwriting newer
        // suggestions; typing "ab" right after "a" cancels the "a" request.
        if (suggestDisposable != null) {
            suggestDisposable.dispose();
        }
        suggestDisposable = model.getSearchExtendWord(params)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(response -> {
                    loading.set(false);
                    // The list is cleared before refilling, so it holds only the latest reply; a
                    // not-ok reply leaves it empty.
                    suggestions.clear();
                    if (response.isOk() && response.getResult() != null) {
                        for (SearchExtendEntry entry : response.getResult()) {
                            suggestions.add(new SearchWordItemViewModel(this, entry.getName()));
                        }
                    }
                }, throwable -> loading.set(false));
        // The request is also added to the view model's subscriptions, so it is disposed when the
        // view model is cleared.
        addSubscribe(suggestDisposable);
    }

    private void submit() {
        // Input of "  abc " searches "abc"; blank or all-space input returns early and fires no
        // events.
        String keyword = searchKeyword.get() == null ? "" : searchKeyword.get().trim();
        if (keyword.isEmpty()) {
            return;
        }
        lastKeyword.set(keyword);
        hideKeyboardEvent.call();
        // Both events use setValue, which LiveData allows only on the main thread; history is
        // saved before the search event fires.
        saveHistoryEvent.setValue(keyword);
        searchEvent.setValue(keyword);
        logEvent.call();
    }

    private void onAction() {
        if ("搜索".equals(actionText.get())) {
            submit();
        } else {
            finish();
        }
    }
}
