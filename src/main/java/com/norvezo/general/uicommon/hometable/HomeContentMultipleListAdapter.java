/*
 * Binds multi-type home rows and, for slide rows, fills a BannerView from the row's blocks. Each
 * bind rebuilds the banner list: first the first block, then whatever AdDispatcher adds when the
 * row is not enabled and ad position 2 has entries, then the remaining blocks. A click maps the
 * banner position back to a block. The block's video then either goes through the row's
 * selectedVideo and clickCommand, or its jump type, URL and content go to JumpUtil.jump. The
 * Context is used for those jumps and the Activity for the ad call.
 */
package com.norvezo.general.uicommon.hometable;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.AppApplication;
import com.norvezo.general.util.AdDispatcher;
import com.norvezo.general.util.JumpUtil;
import com.norvezo.general.widgets.BannerView;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.MultiItemViewModel;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class HomeContentMultipleListAdapter<T extends MultiItemViewModel> extends BindingRecyclerViewAdapter<T> {
    private Context context;
    private Activity activity;

    public HomeContentMultipleListAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int variableId, int layoutRes, int position, T item) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);

        // The type is compared against string constants, so an item whose type is any other object
        // goes through neither branch.
        final Object type = item.getItemType();

        if("TYPE_HOME_VIDEO_SLIDE".equals(type)) {
            if(item instanceof HomeVideoEventViewModel) {
                HomeVideoEventViewModel event = (HomeVideoEventViewModel)item;
                // Looked up on every bind, so the layout for this row type has to contain
                // home_banner.
                BannerView banner = binding.getRoot().findViewById(R.id.home_banner);
                ArrayList<BannerView.Banner> banners = new ArrayList<>();

                // A row with no blocks gets no banners and no click listener on this bind.
                if(event.blocks != null && event.blocks.size() > 0) {
                    banners.add(new BannerView.Banner(
                            null, null, null, null, null, event.blocks.get(0).getBanner_pic(),
                            "", event.blocks.get(0).getContent(), true, true));
                    // Ads are offered only after the first block, only when the row's enabled flag
                    // is false, and only when ad position 2 has at least one entry.
                    if(!event.enabled) {
                        if(AppApplication.adConfig.getAd_position_2() != null && AppApplication.adConfig.getAd_position_2().size() > 0) {
                            AdDispatcher.showNextRotationBanner(activity, banners, AppApplication.adConfig.getAd_position_2());
                        }
                    }
                    if(event.blocks.size() > 1) {
                        for(int index=1; index < event.blocks.size(); ++index) {
                            banners.add(new BannerView.Banner(
                                    null, null, null, null, null,
                                    event.blocks.get(index).getBanner_pic(),
                                    "", event.blocks.get(index).getContent(), true, true));
                        }
                    }

                    banner.setBanners(banners, new BannerView.OnBannerClickListener() {
                        @Override
                        public void onBannerClick(int position, BannerView.Banner banner, boolean hasAd) {
                            // The click position counts every banner shown; when an ad is reported
                            // and the position is above 0, one is subtracted to index event.blocks
                            // again, e.g. position 3 maps to block 2, while position 0 is the
                            // first block.
                            if(position > 0) {
                                if(hasAd) {
                                    position = position - 1;
                                }
                            }
                            // Jump type 1 tags the video with this row's index as its module id,
                            // publishes it and fires the click command. Any other type is passed
                            // to JumpUtil.jump with its URL and content.
                            if(event.blocks.get(position).getJump_type() == 1) {
                                //内容跳转
                                event.blocks.get(position).getVod_info().setModule_id(event.index);
                                event.selectedVideo.setValue(event.blocks.get(position).getVod_info());
                                event.clickCommand.execute();

                            } else {
                                //链接跳转
                                JumpUtil.jump(context,
                                        event.blocks.get(position).getJump_type(),
                                        event.blocks.get(position).getJump_url(),
                                        event.blocks.get(position).getContent());
                            }
                        }
                    });
                }
            }
        } else if("TYPE_HOME_VIDEO_GALLERY".equals(type)) {
            if(item instanceof HomeMultipleVideoItem) {

            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }
}
