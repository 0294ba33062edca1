/*
 * Fetches search results page by page for the keyword and type set by the fragment and holds them
 * as item view models for a bound list. loadResults sends the keyword and page number, adding
 * type_pid only for a nonzero type. On a page with results it appends them and advances the page;
 * otherwise it tells the fragment through events that there is no more data. The item binding
 * picks each row's layout from that result's own type_pid, and showEmpty is recomputed after every
 * response.
 */
package com.norvezo.general.uicommon.hometable.videosearch;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.data.AppRepository;
import com.norvezo.general.entity.RecommandVideosEntity;
import com.norvezo.general.httpexception.HttpTransformers;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Search results of one type (0 all, 2 电视剧, 1 电影, 3 综艺, 4 动漫, 31 短剧) from /api/search/result,
 * page by page.
 */
public class HomeContentSearchListViewModel extends BaseViewModel<AppRepository> {
    public int type;
    public String keyword;
    /**
     * Next page to request, starting at 1; it grows only after an ok, non-empty page, so after
     * pages 1 and 2 return results it is 3, and a failed request asks for the same page again.
     */
    private int page = 1;

    public ObservableField<Boolean> showEmpty = new ObservableField<>(false);
    public ObservableList<SearchVideoItemViewModel> items = new ObservableArrayList<>();
    /**
     * The layout follows the item's own type_pid, not the tab's type, so the type 0 tab can mix
     * layouts; type_pid 1, 3 and 4 get the movie, variety and comic rows, and any other value,
     * including 2 and 31, gets the tv row.
     */
    public ItemBinding<SearchVideoItemViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        int typePid = item.videoEntity.getType_pid();
        if (typePid == 1) {
            itemBinding.set(12, R.layout.item_home_content_search_movie);
        } else if (typePid == 3) {
            itemBinding.set(12, R.layout.item_home_content_search_variety);
        } else if (typePid == 4) {
            itemBinding.set(12, R.layout.item_home_content_search_comic);
        } else {
            itemBinding.set(12, R.layout.item_home_content_search_tv);
        }
    });

    public SingleLiveEvent<RecommandVideosEntity> videoClickEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> loadFinishEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> noMoreEvent = new SingleLiveEvent<>();

    public HomeContentSearchListViewModel(@NonNull Application application, AppRepository repository) {
        super(application, repository);
    }

    public void loadResults() {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("pn", page);
        // With type 0 the type_pid key is left out entirely, so the request is not narrowed to one
        // type.
        if (type != 0) {
            params.put("type_pid", type);
        }
        addSubscribe(model.getSearchList(params)
                .compose(HttpTransformers::applySchedulers)
                .compose(HttpTransformers::handleException)
                .subscribe(response -> {
                    // A not-ok response, a null result or an empty list all count as the end of
                    // the data.
                    if (response.isOk() && response.getResult() != null && response.getResult().size() > 0) {
                        page++;
                        for (RecommandVideosEntity video : response.getResult()) {
                            items.add(new SearchVideoItemViewModel(this, video, keyword, keyword));
                        }
                        loadFinishEvent.call();
                    } else {
                        noMoreEvent.call();
                    }
                    // Once any page has added items this stays false; it is true only while every
                    // response so far has brought nothing.
                    showEmpty.set(items.isEmpty());
                }, throwable -> {
                    // An error ends loading without the no-more state, so load-more stays
                    // available and the page counter is unchanged.
                    loadFinishEvent.call();
                    showEmpty.set(items.isEmpty());
                }));
    }
}
