/*
 * Shows the extension share screen: a QR code bitmap for the entry's wx_app_url and a list of
 * reward rules built from the loaded share entry. initData asks the view model to load share info.
 * The view model then posts the entry through shareInfoEvent, and bindShareEntry stores and
 * renders it. The share command posts shareDialogEvent, which opens a dialog built from that
 * stored entry. Both observers are attached in registerRxBus, and the dialog opens only after an
 * entry has arrived.
 */
package com.norvezo.general.uicommon.mine.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.BaseActivity;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.ActivityExtensionShareBinding;
import com.norvezo.general.entity.ExtensionShareEntry;
import com.norvezo.general.util.adcsj.DensityUtils;
import com.norvezo.general.widgets.dialog.ExtensionShareDialog;
import com.yzq.zxinglibrary.encode.OooO00o;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.OooOo00;
import me.goldze.mvvmhabit.utils.StringUtils;

public class ExtensionShareActivity extends BaseActivity<ActivityExtensionShareBinding, ExtensionShareViewModel> {
    /**
     * Created on the first share tap and reused afterwards, so it keeps the entry it was built
     * with even if a later entry replaces shareEntry.
     */
    private ExtensionShareDialog shareDialog;
    private ExtensionShareEntry shareEntry;

    private void showShareDialog(Void v) {
        // Share taps before any entry has loaded do nothing.
        if (shareEntry != null) {
            if (shareDialog == null) {
                shareDialog = new ExtensionShareDialog(this, this, shareEntry);
            }
            shareDialog.show();
        }
    }

    private void bindShareEntry(ExtensionShareEntry entry) {
        shareEntry = entry;
        if (!StringUtils.isEmpty(entry.getWx_app_url())) {
            // The bitmap is built from the URL at 180 dp square, converted to pixels for this
            // screen with dp2px, with the launcher icon passed along, and is skipped entirely when
            // the URL is empty.
            Bitmap bitmap = OooO00o.OooO00o(entry.getWx_app_url(), DensityUtils.dp2px(this, 180.0F), DensityUtils.dp2px(this, 180.0F), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            binding.ivQrcode.setImageBitmap(bitmap);
        }
        if (entry.getInvited_conf() != null && entry.getInvited_conf().size() > 0) {
            // Clearing first keeps a repeated entry from stacking a second copy of the rows.
            binding.llRewardList.removeAllViews();
            // Inflated with a null parent, so the row's own root layout params are dropped and
            // addView supplies default ones.
            View rewardView = LayoutInflater.from(this).inflate(R.layout.extension_share_tv, null);
            TextView tv = rewardView.findViewById(R.id.tv_name);
            // The cast binds before the division, so the reward in seconds is truncated to int and
            // then divided by 86400 with integer division; 259200 gives 3 days and 100000 gives 1.
            tv.setText("每成功推广1人，送" + (int) entry.getInvited_reward() / (24 * 60 * 60) + "天免广告，可无限叠加~");
            binding.llRewardList.addView(rewardView);
            for (int i = 0; i < entry.getInvited_conf().size(); i++) {
                View addTvView = LayoutInflater.from(this).inflate(R.layout.extension_share_tv, null);
                TextView reward_tv = addTvView.findViewById(R.id.tv_name);
                // A vip reward of zero marks the tier as lifetime instead of a number of days.
                if (entry.getInvited_conf().get(i).getInvited_reward_vip() == 0) {
                    reward_tv.setText("累计推广" + entry.getInvited_conf().get(i).getInvited_user() + "人，送终身免广告特权~");
                } else {
                    // Uses the same seconds-to-days truncation as the headline row, so 604800
                    // becomes 7 and 90000 becomes 1.
                    reward_tv.setText("累计推广" + entry.getInvited_conf().get(i).getInvited_user() + "人，额外送" + (int) entry.getInvited_conf().get(i).getInvited_reward_vip() / (24 * 60 * 60) + "天免广告~");
                }
                binding.llRewardList.addView(addTvView);
            }
        }
    }

    @Override
    public void onNetDialogConfirm() {
        super.onNetDialogConfirm();
        me.goldze.mvvmhabit.base.AppManager.getAppManager().finishAllActivity();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        viewModel.shareDialogEvent.observe(this, this::showShareDialog);
        viewModel.shareInfoEvent.observe(this, this::bindShareEntry);
    }

    @Override
    public void onNetChanged() {
        super.onNetChanged();
        if (me.goldze.mvvmhabit.base.AppManager.getAppManager().currentActivity() == this) {
            showNetDialog();
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_extension_share;
    }

    @Override
    public int getBindingVariable() {
        return 12;
    }

    @Override
    public ExtensionShareViewModel initViewModel() {
        return new ExtensionShareViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.loadShareInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OooOo00.OooO0Oo(this);
        OooOo00.OooO0OO(this);
    }
}
