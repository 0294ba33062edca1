/*
 * Shows the invite-and-share tab: it asks its view model for share data, draws a QR code and
 * reward rows from the result, and opens a share dialog on request. Data goes from loadShareInfo
 * through shareEntryEvent into bindShareEntry, which keeps the entry in shareEntry; the dialog
 * event from the view model then reads that stored entry. The first load uses type 0 so the view
 * model updates its loading and empty flags, while reloads when the tab is shown again use type 1
 * and leave those flags untouched.
 */
package com.norvezo.general.uicommon.sharecontent;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.ddgu.mcooing.dky.R;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.FragmentExtensionShareBinding;
import com.norvezo.general.entity.ExtensionShareEntry;
import com.norvezo.general.util.adcsj.DensityUtils;
import com.norvezo.general.widgets.dialog.ExtensionShareDialog;
import com.norvezo.general.widgets.tab.TabSwitchListener;
import com.yzq.zxinglibrary.encode.CodeCreator;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.OooOo;
import me.goldze.mvvmhabit.utils.StringUtils;

public class ExtensionShareFragment extends BaseFragment<FragmentExtensionShareBinding, ExtensionShareFragmentViewModel> implements TabSwitchListener {

    /**
     * Created lazily on the first share request and reused after that, so it keeps the entry that
     * was current when it was built.
     */
    private ExtensionShareDialog shareDialog;
    private ExtensionShareEntry shareEntry;

    /**
     * Does nothing until an entry has arrived, so a share tap before the first successful load is
     * ignored.
     */
    private void showShareDialog(Void v) {
        if (shareEntry != null) {
            if (shareDialog == null) {
                shareDialog = new ExtensionShareDialog(getActivity(), getActivity(), shareEntry);
            }
            shareDialog.show();
        }
    }

    private void bindShareEntry(ExtensionShareEntry entry) {
        shareEntry = entry;
        // The QR image is replaced only when StringUtils.isEmpty returns false for the URL. Otherwise
        // the previous bitmap stays.
        if (!StringUtils.isEmpty(entry.getWx_app_url())) {
            // The QR code encodes the URL at 180dp square, converted to pixels for this screen,
            // with the launcher icon passed in as its logo.
            Bitmap QRbitmap = CodeCreator.createQRCode(entry.getWx_app_url(), DensityUtils.dp2px(getActivity(), 180), DensityUtils.dp2px(getActivity(), 180), BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            binding.qrImage.setImageBitmap(QRbitmap);
        }
        // Rows are rebuilt only when the tier list has items; an empty or null list leaves the
        // rows from an earlier call in place.
        if (entry.getInvited_conf() != null && entry.getInvited_conf().size() > 0) {
            binding.inviteContainer.removeAllViews();
            View rv1 = LayoutInflater.from(getActivity()).inflate(R.layout.extension_share_tv, null);
            TextView tv1 = rv1.findViewById(R.id.tv_name);
            // The reward is divided by 24, 60 and 60 to give whole days, truncated by integer
            // division; for example 259200 gives 3.
            tv1.setText("每成功推广1人，送" + (int) entry.getInvited_reward() / 24 / 60 / 60 + "天免广告，可无限叠加~");
            binding.inviteContainer.addView(rv1);
            for (int i = 0; i < entry.getInvited_conf().size(); i++) {
                View rv = LayoutInflater.from(getActivity()).inflate(R.layout.extension_share_tv, null);
                TextView tv = rv.findViewById(R.id.tv_name);
                // A tier whose VIP reward is 0 is shown as lifetime ad-free; otherwise, for
                // example, 5 users with 604800 shows 7 extra days.
                if (entry.getInvited_conf().get(i).getInvited_reward_vip() == 0) {
                    tv.setText("累计推广" + entry.getInvited_conf().get(i).getInvited_user() + "人，送终身免广告特权~");
                } else {
                    tv.setText("累计推广" + entry.getInvited_conf().get(i).getInvited_user() + "人，额外送" + (int) entry.getInvited_conf().get(i).getInvited_reward_vip() / 24 / 60 / 60 + "天免广告~");
                }
                binding.inviteContainer.addView(rv);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();

        Glide.with(this).load(R.drawable.ic_is_loading).into(binding.loadingImage);
        viewModel.loadShareInfo(0);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.showDialogEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                showShareDialog(v);
            }
        });

        viewModel.shareEntryEvent.observe(this, new Observer<ExtensionShareEntry>() {
            @Override
            public void onChanged(@Nullable ExtensionShareEntry shareEntry) {
                bindShareEntry(shareEntry);
            }
        });
    }

    @Override
    public ExtensionShareFragmentViewModel initViewModel() {
        return new ExtensionShareFragmentViewModel(BaseApplication.getInstance(), RepositoryProvider.getAppRepository());
    }

    @Override
    public int initVariableId() {
        return 12;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_extension_share;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // On becoming visible again it calls OooOo.OooO0O0 and reloads with type 1, so the
            // loading and empty flags keep their current values.
            OooOo.OooO0O0(getActivity());
            viewModel.loadShareInfo(1);
        }
    }

    /**
     * Lets the tab host add, show and hide this fragment through the TabSwitchListener interface.
     */
    @Override
    public BaseFragment getFragment() {
        return this;
    }

}
