/*
 * Builds the big-picture module row from one entry. Block 0 supplies the banner, the content text
 * and a score or episode subtitle from its vod_info, and block 1's videos become small item cards.
 * Clicking the banner sends block 0's video to the list view model's videoClickEvent. The more
 * button posts a TypeEvent on RxBus with the entry's jump channel id. All displayed fields are set
 * once, in the constructor.
 */
package com.norvezo.general.uicommon.hometable.recommend;

import android.text.SpannableString;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.entity.HomeMultipleEntry;
import com.norvezo.general.event.TypeEvent;
import com.norvezo.general.util.ClickUtils;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MultipleItemViewModel extends MultiItemViewModel<HomeRecommendMultipleListViewModel> {

    public ObservableField<String> bannerPic = new ObservableField<>();
    public ObservableField<SpannableString> scoreText = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    /**
     * Starts false, so the score is hidden unless vod_info's type_pid is 1.
     */
    public ObservableField<Boolean> showScore = new ObservableField<>(false);

    public ObservableList<RecommendVideoItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<RecommendVideoItemViewModel> itemBinding = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(12, R.layout.item_home_recommend_multiple_list_item_multiple);
    });

    public HomeMultipleEntry entry;

    public BindingCommand videoClickCommand = new BindingCommand<>(() -> onVideoClick());

    public BindingCommand moreCommand = new BindingCommand<>(() -> openChannel());

    public MultipleItemViewModel(@NonNull HomeRecommendMultipleListViewModel viewModel, HomeMultipleEntry entry, String type) {
        super(viewModel);

        this.entry = entry;
        multiType = type;

        // With no blocks, every field keeps its default and the row has no small cards.
        if (entry.getBlock_list() != null && entry.getBlock_list().size() > 0) {
            //大图视频
            items.clear();
            bannerPic.set(entry.getBlock_list().get(0).getBanner_pic());
            content.set(entry.getBlock_list().get(0).getContent());

            if (entry.getBlock_list().get(0).getVod_info() != null) {
                // type_pid decides what the header shows: 1 the score; 2, 4 or 31 an episode
                // subtitle; 3 the collection title. Any other value sets none of them.
                if (entry.getBlock_list().get(0).getVod_info().getType_pid() == 1) {
                    showScore.set(true);
                    // When StringUtils.isEmpty(score) is true, showScore stays true but scoreText is
                    // left unset.
                    if (!StringUtils.isEmpty(entry.getBlock_list().get(0).getVod_info().getVod_douban_score())) {
                        scoreText.set(ClickUtils.formatScore(entry.getBlock_list().get(0).getVod_info().getVod_douban_score()));
                    }
                } else if (entry.getBlock_list().get(0).getVod_info().getType_pid() == 2 || entry.getBlock_list().get(0).getVod_info().getType_pid() == 4 || entry.getBlock_list().get(0).getVod_info().getType_pid() == 31) {
                    showScore.set(false);

                    // vod_isend 1 shows the total, e.g. vod_total 40 gives "40集全". Otherwise the
                    // latest serial shows, e.g. vod_serial 12 gives "更新至12集".
                    if (entry.getBlock_list().get(0).getVod_info().getVod_isend() == 1) {   //完结
                        subtitle.set(entry.getBlock_list().get(0).getVod_info().getVod_total() + "集全");
                    } else {
                        subtitle.set("更新至" + entry.getBlock_list().get(0).getVod_info().getVod_serial() + "集");
                    }
                } else if (entry.getBlock_list().get(0).getVod_info().getType_pid() == 3) {
                    // Concatenating with an empty string turns the title into a String; showScore
                    // keeps its false default on this path.
                    subtitle.set("" + entry.getBlock_list().get(0).getVod_info().getCollection_new_title());
                }
            }

            // Small cards need a second block with a non-empty vod_list; a single-block entry
            // shows only the banner part.
            if (entry.getBlock_list().size() > 1 && entry.getBlock_list().get(1).getVod_list() != null && entry.getBlock_list().get(1).getVod_list().size() > 0) {
                //小图视频
                for (int i = 0; i < entry.getBlock_list().get(1).getVod_list().size(); i++) {
                    items.add(new RecommendVideoItemViewModel(viewModel, entry.getBlock_list().get(1).getVod_list().get(i), entry.getModule_id()));
                }
            }
        }
    }

    /**
     * 大图视频点击
     */
    private void onVideoClick() {
        // The module id is written onto the shared vod_info
        // before it is emitted, so observers of videoEvent receive it with the video.
        if (entry.getBlock_list() != null && entry.getBlock_list().size() > 0 && entry.getBlock_list().get(0).getVod_info() != null) {
            entry.getBlock_list().get(0).getVod_info().setModule_id(entry.getModule_id());
            viewModel.videoClickEvent.setValue(entry.getBlock_list().get(0).getVod_info());
        }
    }

    /**
     * Whatever subscribes to TypeEvent on the bus acts on it; this row only supplies the channel
     * id.
     */
    private void openChannel() {
        RxBus.getDefault().post(new TypeEvent(entry.getJump_channel_id()));
    }
}
