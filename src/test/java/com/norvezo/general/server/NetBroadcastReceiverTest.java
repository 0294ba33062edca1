/*
 * Sends connectivity-change broadcasts straight to NetBroadcastReceiver and counts the LikeEvent
 * posts on the default RxBus. With no VPN network reported, nothing is posted. Once the shadowed
 * ConnectivityManager reports a connected VPN, exactly one event is posted.
 */
package com.norvezo.general.server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norvezo.general.event.LikeEvent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.bus.RxBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetBroadcastReceiverTest {
    /**
     * Collects every LikeEvent seen on the default bus during one test.
     */
    private final List<LikeEvent> events = new ArrayList<>();
    private Disposable subscription;
    private Context context;

    @Before
    public void setUp() {
        context = BaseApplication.getInstance();
        // The subscription is made before any broadcast so that no post is missed. The bus is
        // shared, so tearDown disposes the subscription to stop it from collecting into a later
        // test's list.
        subscription = RxBus.getDefault().toObservable(LikeEvent.class).subscribe(events::add);
    }

    @After
    public void tearDown() {
        subscription.dispose();
    }

    private void connectivityChanged() {
        // Calls onReceive directly with a connectivity-action intent. The receiver is never
        // registered.
        new NetBroadcastReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void aVpnComingUpRebuildsTheClientAndTellsTheScreens() {
        connectivityChanged();
        assertEquals(0, events.size());

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow's arguments are the detailed state, network type VPN, subtype 0, available
        // true and state connected.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_VPN, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED));
        connectivityChanged();
        assertEquals(1, events.size());
    }
}
