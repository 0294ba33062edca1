/*
 * Asks the PackageManager which activities accept a plain-text ACTION_SEND and adds one row per
 * match, labelled with the app's label. Every row shares one send Intent carrying the video's name
 * and episode title. A tap pauses the player, starts a copy of that Intent aimed at the row's
 * package, then notifies the listener. App rows leave the popup open; only 取消 calls dismiss.
 */
package com.norvezo.general.widgets.dialog;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;

import com.norvezo.general.entity.RecommandVideosEntity;

import vpmodule.ys.library.video.VideoPlayer;

/**
 * Share panel listing the apps that take a text share. A pick pauses the player, sends the
 * video's name and episode title to that app and reports the app's name and package; 取消 closes.
 */
public class SharePopup extends OptionsPopup {
    private ShareListener listener;

    public SharePopup(final Activity activity, RecommandVideosEntity video, String episodeTitle, final VideoPlayer player) {
        super(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Used both to query the matching apps and, copied, as the Intent each row starts.
        final Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, video.getVod_name() + " " + episodeTitle);
        // Flags 0; with no match only the 取消 row remains, and two matching activities in one
        // package give two rows with the same package name.
        for (ResolveInfo app : activity.getPackageManager().queryIntentActivities(send, 0)) {
            final String name = app.loadLabel(activity.getPackageManager()).toString();
            final String packageName = app.activityInfo.packageName;
            addOption(name, false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    player.pause();
                    // Copying keeps setPackage off the shared Intent, so each row targets only its
                    // own package.
                    activity.startActivity(new Intent(send).setPackage(packageName));
                    if (listener != null) {
                        // Reached only if startActivity returned, so a start that throws is not
                        // reported.
                        listener.onShare(name, packageName);
                    }
                }
            });
        }
        addOption("取消", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public interface ShareListener {
        void onShare(String shareAppName, String shareAppPackageName);
    }
}
