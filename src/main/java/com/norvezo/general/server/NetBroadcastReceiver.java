/*
 * Reacts to connectivity and proxy-change broadcasts by asking NetworkUtil2 for a state code. On a
 * connectivity change, non-VPN states go to AdReporter. The VPN state may send a report, then
 * rebuilds the ApiServiceFactory client and service and posts a LikeEvent on RxBus. A proxy change
 * handles only the VPN state, with the same report and event but no rebuild. Both reports depend
 * on AppApplication.port, which this class reads but does not set.
 */
package com.norvezo.general.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Proxy;

import com.norvezo.general.app.AppApplication;
import com.norvezo.general.event.LikeEvent;
import com.norvezo.general.util.AdReporter;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.NetworkUtil2;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.KLog;

public class NetBroadcastReceiver extends BroadcastReceiver {
//声明一个广播接收器，用于监听 网络状态
    @Override
    public void onReceive(Context context, Intent intent) {

        KLog.e("netstate", "状态改变了" + intent.getAction());
        //如果相等的话就说明网络状态发生了变化
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            int hasNet = NetworkUtil2.getNetworkState(context);
            KLog.e("netstate","状态位："+hasNet);
            // States 1 and 2 are non-VPN connections. They are reported only once the local engine's
            // port (above 0) is known.
            if (hasNet == 1 || hasNet == 2) {
                //不是vpn 但是网络在连接中
                if (AppApplication.port>0) {
                    AdReporter.onNetworkChanged(hasNet);
                }

            } else if(hasNet==3){
                //vpn
                if (AppApplication.port >= 7000) {
                    // The VPN report is sent only when the local engine runs (port 7000 or above).
                    AppApplication.reportAction("update_client", "vpn", "1");
                }
                // The client and the service are both rebuilt before the LikeEvent is posted, so
                // the rebuild has already happened when subscribers receive the event.
                ApiServiceFactory.resetClient();
                ApiServiceFactory.resetService();
                RxBus.getDefault().post(new LikeEvent());
            }
        }else if(intent.getAction().equals(Proxy.PROXY_CHANGE_ACTION)){
            int hasNet = NetworkUtil2.getNetworkState(context);
            // Any state other than 3 is ignored on a proxy change.
            if(hasNet==3){
                //vpn
                if (AppApplication.port >= 7000) {
                    AppApplication.reportAction("update_client", "vpn", "1");
                }
                RxBus.getDefault().post(new LikeEvent());
            }
        }
    }
}
