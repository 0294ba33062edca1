/*
 * Shows a side panel that lists cast devices and fills in while it is open. registryListener is
 * handed to OooO0OO.OooO00o.OooOOOO when the popup is built. It adds and removes devices in
 * deviceAdapter and switches between the list, loading and empty views. Picking a device checks
 * the network, skips devices ClingDeviceUtil.isInvalid rejects, passes the device to
 * onDeviceSelected, hands registryListener to OooOOoo and then dismisses. The constructor also
 * sets full-screen system UI flags on the content view.
 */
package com.norvezo.general.widgets.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.cast.dlna.dmc.OooO;
import com.ddgu.mcooing.dky.R;
import com.norvezo.general.androidupnp.DeviceListAdapter;
import com.norvezo.general.androidupnp.util.ClingDeviceUtil;
import com.norvezo.general.uicommon.hometable.videodetail.VideoPlayDetailActivity;
import com.norvezo.general.util.NetworkUtil2;
import com.norvezo.general.widgets.glide.GlideImageLoader;

import org.fourthline.cling.model.meta.Device;

/**
 * 选择投屏设备弹框
 */
public class ClingDevicePopup extends PopupWindow implements View.OnClickListener {
    private ListView deviceList;
    private LinearLayout emptyView, loadingLayout;
    private ImageView loadingImage;
    private TextView tipText;
    private DeviceListAdapter deviceAdapter;
    /**
     * Uses ClingDeviceDialog's listener type. When it is null, a pick still unhooks the listener
     * and dismisses without reporting the device.
     */
    public ClingDeviceDialog.DeviceSelectListener onDeviceSelected;

    public ClingDevicePopup(VideoPlayDetailActivity context, Context appContext) {
        super(appContext);

        View contentView = LayoutInflater.from(appContext).inflate(R.layout.pop_layout_cling_device_horizal, null);
        deviceList = contentView.findViewById(R.id.rv_list);
        emptyView = contentView.findViewById(R.id.llEmpty);
        tipText = contentView.findViewById(R.id.tv_tig);
        loadingLayout = contentView.findViewById(R.id.ll_loading);
        loadingImage = contentView.findViewById(R.id.iv_loading);
        // The loading drawable stays visible until the first device arrives or the network check
        // swaps it for the empty view.
        GlideImageLoader.loadResImage(appContext, R.drawable.ic_video_lelink_loading, loadingImage, true);
        deviceAdapter = new DeviceListAdapter(appContext, 2);
        deviceList.setAdapter(deviceAdapter);
        // registryListener is already non-null here because field initializers run right after
        // super, before the rest of the constructor body.
        com.android.cast.dlna.dmc.OooO0OO.OooO00o.OooOOOO(registryListener);
        /**
         * 检查网络
         */
        if ((NetworkUtil2.getNetworkType(appContext) == -1) || (NetworkUtil2.getNetworkType(appContext) == 1)) {
            loadingLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        deviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 检查网络
                if ((NetworkUtil2.getNetworkType(appContext) == -1) || (NetworkUtil2.getNetworkType(appContext) == 1)) {
                    me.goldze.mvvmhabit.utils.ToastUtils.showLong("请确定设备和电视处于同一WIFI下");
                } else {
                    Device device = (Device) deviceAdapter.getItem(position);
                    if (ClingDeviceUtil.isInvalid(device)) {
                        return;
                    }

                    if (ClingDeviceUtil.isInvalid(device)) {
                        return;
                    }

                    if (onDeviceSelected != null) {
                        onDeviceSelected.onDeviceSelected(device);
                    }

                    // The field is cleared after the call so a later pick does not pass the same
                    // listener to OooOOoo again.
                    if (registryListener != null) {
                        com.android.cast.dlna.dmc.OooO0OO.OooO00o.OooOOoo(registryListener);
                        registryListener = null;
                    }

                    dismiss();
                }

            }
        });

        this.setContentView(contentView);
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);// 设置弹出窗体的宽
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);// 设置弹出窗体的高

        this.setTouchable(true); // 设置弹出窗体可点击

        this.setOutsideTouchable(true); // 设置弹出窗体外部可点击

        this.setFocusable(false);

        this.setBackgroundDrawable(appContext.getResources().getDrawable(R.color.translucent));// 设置弹出窗体的背景
        // Immersive, fullscreen and hide-navigation flags keep the status and navigation bars
        // hidden while the panel is shown.
        getContentView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.update();
    }

    public void setOnDeviceSelected(ClingDeviceDialog.DeviceSelectListener listener) {
        this.onDeviceSelected = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // The height becomes the space below the anchor plus 100 pixels. For example, a 1080
            // px tall display with the anchor ending at 900 gives 280.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom+100;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    public OooO registryListener = new OooO() {

        @Override
        public void OooO00o(@NonNull Device<?, ?, ?> device) {
            deviceAdapter.remove(device);
            if(deviceAdapter.getCount() == 0){
                deviceList.setVisibility(View.GONE);
                tipText.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void OooO0O0(@NonNull Device<?, ?, ?> device) {
            // Only the first device, taking the count from 0 to 1, switches to the list view.
            // Later additions just grow the adapter.
            deviceAdapter.add(device);
            if(deviceAdapter.getCount() == 1){
                deviceList.setVisibility(View.VISIBLE);
                deviceList.setVisibility(View.VISIBLE);
                tipText.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
            }
        }

    };

}
