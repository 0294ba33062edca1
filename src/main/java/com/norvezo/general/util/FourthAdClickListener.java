/*
 * Click handler that reloads the reward ad, shows a focusable, touchable countdown popup, stores
 * the play index in AdNumShowDao and schedules FourthAdTimeoutTask ten seconds later. Its fields
 * are the state that task reads back, including flag arrays shared with the code that created this
 * listener.
 */
package com.norvezo.general.util;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import com.norvezo.general.data.local.AdNumShowDao;
import com.norvezo.general.entity.AdInfoDetailEntry;
import com.norvezo.general.util.adset.RewardAdLoader;
import com.norvezo.general.widgets.dialog.AdCountdownPopup;

final class FourthAdClickListener implements View.OnClickListener {
    final RewardAdLoader rewardAdLoader;
    final boolean[] shown;
    final AdCountdownPopup countdownPopup;
    final int playIndex;
    final Handler handler;
    final boolean[] timedOut;
    final boolean[] closed;
    final AdInfoDetailEntry adInfo;
    final int position;
    final int showType;

    FourthAdClickListener(RewardAdLoader rewardAdLoader, boolean[] shown, AdCountdownPopup countdownPopup, int playIndex, Handler handler, boolean[] timedOut, boolean[] closed, AdInfoDetailEntry adInfo, int position, int showType) {
        this.rewardAdLoader = rewardAdLoader;
        this.shown = shown;
        this.countdownPopup = countdownPopup;
        this.playIndex = playIndex;
        this.handler = handler;
        this.timedOut = timedOut;
        this.closed = closed;
        this.adInfo = adInfo;
        this.position = position;
        this.showType = showType;
    }

    @Override
    public void onClick(View view) {
        this.rewardAdLoader.reload();
        this.shown[0] = true;
        // PopupWindow applies focusable and touchable when it is shown, so both are set before
        // showAtLocation.
        this.countdownPopup.setFocusable(true);
        this.countdownPopup.setTouchable(true);
        this.countdownPopup.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        this.countdownPopup.countdownAnimation.start();
        // The index is stored on the click, before the ad outcome is known, so it is recorded even
        // when the timeout fires.
        AdNumShowDao.getInstance().updatePlayIndex(this.playIndex);
        // 10 秒后执行超时收尾
        this.handler.postDelayed(new FourthAdTimeoutTask(this), 10000L);
    }
}
