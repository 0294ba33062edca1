package com.norvezo.general.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.norvezo.general.uicommon.channeltable.SpecialDetailNewActivity;
import com.norvezo.general.uicommon.hometable.more.VideoMoreListActivity;
import com.norvezo.general.uicommon.hometable.videodetail.VideoPlayDetailActivity;
import com.norvezo.general.uicommon.smallvideocontent.SmallVideoListActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Opens videos, web links and the targets of banners and notices.
 */
public class JumpUtil {

    /**
     * A short drama (is_selected 3) opens in the short-video player, any other video in the detail
     * player at the given episode position (-1 for none).
     */
    public static void openVideoDetail(BaseViewModel viewModel, int id, int position, int isSelected) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("position", position);
        if (isSelected == 3) {
            viewModel.startActivity(SmallVideoListActivity.class, bundle);
        } else {
            viewModel.startActivity(VideoPlayDetailActivity.class, bundle);
        }
    }

    public static void jumpToUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * By jump type: 1 a video, 3 a web link, 4 a module's list titled content, 7 a topic. For 1, 4
     * and 7 the url holds the id. Other types go nowhere.
     */
    public static void jump(Context context, int jumpType, String url, String content) {
        Intent intent;
        if (jumpType == 3) {
            jumpToUrl(context, url);
            return;
        } else if (jumpType == 1) {
            intent = new Intent(context, VideoPlayDetailActivity.class);
            intent.putExtra("id", Integer.parseInt(url));
        } else if (jumpType == 4) {
            intent = new Intent(context, VideoMoreListActivity.class);
            intent.putExtra("videoTitle", content);
            intent.putExtra("videoModuleId", Integer.parseInt(url));
        } else if (jumpType == 7) {
            intent = new Intent(context, SpecialDetailNewActivity.class);
            intent.putExtra("id", Integer.parseInt(url));
        } else {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Starts cls for a result, with the extra key set to value.
     */
    public static void navigateTo(Activity activity, Class<?> cls, String key, String value, int requestCode) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(key, value);
        activity.startActivityForResult(intent, requestCode);
    }
}
