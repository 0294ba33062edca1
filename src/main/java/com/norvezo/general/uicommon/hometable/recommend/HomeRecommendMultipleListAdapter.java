/*
 * Extends the binding adapter to adjust each row as it is bound. Every row spans the full width of
 * a staggered grid except guess-like rows, which take a single column. For the slide row it builds
 * banner entries from the row's blocks and may add rotation ads through AdDispatcher. Banner taps
 * go either to the row's select command or to JumpUtil; the context serves those jumps and the
 * activity serves the ad dispatcher.
 */
package com.norvezo.general.uicommon.hometable.recommend;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.entity.BlockListEntry;
import com.norvezo.general.util.AdDispatcher;
import com.norvezo.general.util.JumpUtil;
import com.norvezo.general.widgets.BannerView;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Rows of the recommend page: module rows span both columns, guess-like videos take one; the
 * slide row's blocks go into its BannerView.
 */
public class HomeRecommendMultipleListAdapter extends BindingRecyclerViewAdapter<MultiItemViewModel> {
    private Context context;
    private Activity activity;

    public HomeRecommendMultipleListAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, MultiItemViewModel item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        // The span is set only when the layout params come from a staggered grid; other layout
        // managers' params are left unchanged.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(!"TYPE_HOME_VIDEO_GUSSLIKE".equals(item.getItemType()));
        }
        if (item instanceof RecommendVideoSelectViewModel) {
            RecommendVideoSelectViewModel slide = (RecommendVideoSelectViewModel) item;
            BannerView banner = binding.getRoot().findViewById(R.id.home_banner);
            ArrayList<BannerView.Banner> banners = new ArrayList<>();
            for (int i = 0; i < slide.blocks.size(); i++) {
                banners.add(new BannerView.Banner(null, null, null, null, null, slide.blocks.get(i).getBanner_pic(),
                        "", slide.blocks.get(i).getContent(), true, true));
                // Ads are considered once, right after the first block is added, and only when the
                // row's enabled flag is false and ad position 2 has entries.
                if (i == 0 && !slide.enabled && AppApplication.adConfig.getAd_position_2() != null && AppApplication.adConfig.getAd_position_2().size() > 0) {
                    AdDispatcher.showNextRotationBanner(activity, banners, AppApplication.adConfig.getAd_position_2());
                }
            }
            banner.setBanners(banners, (index, clicked, hasAd) -> {
                // When hasAd is true, any index above 0 is shifted down by one before the lookup,
                // so index 2 reads blocks[1]. Index 0 always reads blocks[0].
                BlockListEntry block = slide.blocks.get(index > 0 && hasAd ? index - 1 : index);
                // Jump type 1 stays in the app: the block's video is tagged with the row position
                // as its module id and handed to the row's select command. Other types go to
                // JumpUtil with the block's url and content.
                if (block.getJump_type() == 1) {
                    block.getVod_info().setModule_id(slide.position);
                    slide.selectedVideo.setValue(block.getVod_info());
                    slide.onSelectCommand.execute();
                } else {
                    JumpUtil.jump(context, block.getJump_type(), block.getJump_url(), block.getContent());
                }
            });
        }
    }
}
