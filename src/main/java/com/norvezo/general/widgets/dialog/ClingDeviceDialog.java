/*
 * Shows a bottom-anchored, full-width list of Device entries for picking one. onCreate binds the
 * views, sizes the window and passes deviceCallback to OooO0OO.OooO00o.OooOOOO; the callback's
 * OooO0O0 adds a device to the adapter and OooO00o removes one, each switching between the list
 * and the empty view. Tapping a valid device notifies the DeviceSelectListener, passes the
 * callback to OooOOoo, clears it and dismisses; the cancel text does the same without a selection.
 * Back and outside touches do not close the dialog.
 */
package com.norvezo.general.widgets.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.androidupnp.DeviceListAdapter;
import com.norvezo.general.androidupnp.util.ClingDeviceUtil;
import com.norvezo.general.uicommon.hometable.videodetail.VideoPlayDetailActivity;
import com.norvezo.general.widgets.glide.GlideImageLoader;

import org.fourthline.cling.model.meta.Device;

public class ClingDeviceDialog extends AppCompatDialog implements View.OnClickListener {

    private Context context;
    private ListView deviceList;
    private LinearLayout emptyLayout;
    /**
     * Public and also set through setListener; when null, a tap still closes the dialog.
     */
    public DeviceSelectListener listener;
    private TextView cancelText;
    private TextView tipText;
    private TextView helpText;
    private DeviceListAdapter deviceAdapter;
    private ImageView loadingImage;
    private LinearLayout loadingLayout;

    /**
     * Requests no title before any content is set, as requestWindowFeature requires.
     */
    public ClingDeviceDialog(Context context, VideoPlayDetailActivity mActivity) {
        super(context, R.style.dialog_center);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
    }

    private void setupWindow() {
        getWindow().setGravity(Gravity.BOTTOM);//可以指定弹窗位置
        WindowManager m = getWindow().getWindowManager();
        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度设置为全屏
        p.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度自适应内容
        getWindow().setAttributes(p); //设置生效

        // With both set to false, super.onBackPressed and outside touches leave the dialog open,
        // so it closes only through a device tap or the cancel text.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Fills the view fields that deviceCallback later changes, so it must run before the callback
     * is handed on in onCreate.
     */
    private void bindViews(View view) {
        deviceList = (ListView) view.findViewById(R.id.rv_list);
        emptyLayout = (LinearLayout) view.findViewById(R.id.llEmpty);
        tipText = (TextView) view.findViewById(R.id.tv_tig);
        cancelText = (TextView) view.findViewById(R.id.tv_Cancel);
        helpText = (TextView) view.findViewById(R.id.tv_help);
        loadingLayout = (LinearLayout) view.findViewById(R.id.ll_loading);
        loadingImage = (ImageView) view.findViewById(R.id.iv_loading);
        cancelText.setOnClickListener(this);
        helpText.setOnClickListener(this);
        GlideImageLoader.loadResImage(context, R.drawable.ic_video_lelink_loading, loadingImage, true);

        // The adapter starts empty and grows only through deviceCallback.
        deviceAdapter = new DeviceListAdapter(context, 1);
        deviceList.setAdapter(deviceAdapter);
        deviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When getNetworkType returns -1 or 1, the tap shows a toast and returns, so the
                // listener is not called and the dialog stays.
                if (com.norvezo.general.util.NetworkUtil2.getNetworkType(context) == -1 || com.norvezo.general.util.NetworkUtil2.getNetworkType(context) == 1) {
                    me.goldze.mvvmhabit.utils.ToastUtils.showLong("请确定设备和电视处于同一WIFI下");
                    return;
                }

                Device device = (Device) deviceAdapter.getItem(position);
                // Devices that ClingDeviceUtil.isInvalid rejects are ignored and the dialog stays
                // open.
                if (ClingDeviceUtil.isInvalid(device)) {
                    return;
                }
                if (listener != null) {
                    listener.onDeviceSelected(device);
                }

                // The callback is passed to OooOOoo at most once: it is cleared afterwards, and
                // the null check covers the later cancel path.
                if(deviceCallback != null){
                    com.android.cast.dlna.dmc.OooO0OO.OooO00o.OooOOoo(deviceCallback);
                    deviceCallback = null;
                }

                ClingDeviceDialog.this.dismiss();

            }
        });
    }

    public void setListener(DeviceSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_Cancel) {
            if(deviceCallback != null){
                com.android.cast.dlna.dmc.OooO0OO.OooO00o.OooOOoo(deviceCallback);
                deviceCallback = null;
            }
            dismiss();
        }
    }

    /**
     * Built with the dialog, before onCreate, yet it touches deviceAdapter and the views, so it
     * must not be called before bindViews has run.
     */
    com.android.cast.dlna.dmc.OooO deviceCallback = new com.android.cast.dlna.dmc.OooO() {
        @Override
        public void OooO0O0(@NonNull Device<?, ?, ?> device) {
            deviceAdapter.add(device);
            // A count of 1 means the first device has just arrived, so only then is the list shown
            // and the loading and empty views hidden; a second device leaves visibility as it is.
            if(deviceAdapter.getCount() == 1){
                deviceList.setVisibility(View.VISIBLE);
                tipText.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
            }

        }

        @Override
        public void OooO00o(@NonNull Device<?, ?, ?> device) {
            deviceAdapter.remove(device);
            // When the last device goes, the list and tip are hidden and the empty view is shown.
            if(deviceAdapter.getCount() == 0){
                deviceList.setVisibility(View.GONE);
                tipText.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup view = (ViewGroup) View.inflate(context, R.layout.dialog_cling_device, null);
        bindViews(view);
        setContentView(view);
        setupWindow();
        // With network type -1 or 1, the empty view replaces the loading view from the start; the
        // callback is still handed on below.
        if(com.norvezo.general.util.NetworkUtil2.getNetworkType(context) == -1 || com.norvezo.general.util.NetworkUtil2.getNetworkType(context) == 1){
            loadingLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }

        // Placed after bindViews so that any callback on the dialog's views finds them bound.
        com.android.cast.dlna.dmc.OooO0OO.OooO00o.OooOOOO(deviceCallback);
    }


    /**
     * Receives the tapped device before the dialog dismisses itself.
     */
    public interface DeviceSelectListener {
        void onDeviceSelected(Device device);
    }

}
