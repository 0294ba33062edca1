/*
 * Relaunches an app after a delay. onStartCommand reads the Delayed extra (200 ms by default) and
 * a package name, then posts a task on the handler made in the constructor. The task starts that
 * package's launch intent and stops the service.
 */
package com.norvezo.general.server;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class killSelfService extends Service {
    private android.os.Handler handler;
    private String targetPackage;
    public killSelfService() {
        handler=new android.os.Handler();
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {

        long time=intent.getLongExtra("Delayed",200);
        // The package is kept in a field that is read only when the task runs, so a second start
        // within the delay makes both pending tasks launch the newer package.
        targetPackage = intent.getStringExtra("PackageName");
        //延迟拉起应用
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //启动应用，参数为需要自动启动应用的包名
                Intent launchIntent = killSelfService.this.getPackageManager().getLaunchIntentForPackage(targetPackage);
                killSelfService.this.startActivity(launchIntent);
                stopSelf();
            }
        }, time);
        return super.onStartCommand(intent, flags, startId);
    }


}
