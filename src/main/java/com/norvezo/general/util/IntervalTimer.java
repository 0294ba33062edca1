/*
 * Runs a repeating tick on the Android main thread using an RxJava interval observable, passing
 * each tick's count to a listener. The Disposable handed over when subscribing is kept in one
 * shared field, so dispose() stops whichever ticker was subscribed last. Each start call builds a
 * new pipeline and replaces the stored handle.
 */
package com.norvezo.general.util;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class IntervalTimer {

    public interface TickListener {
        void onTick(long time);
    }

    /**
     * Null until a start method subscribes; after that it holds the latest subscription's handle.
     */
    private Disposable subscription;

    public void dispose () {
        // Skips when nothing was started or the ticker is already stopped, so dispose() can be
        // called any number of times.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void startTicker(long intervalMillis, final TickListener listener) {
        // interval emits 0, 1, 2 and so on, the first value after one full interval. With 1000 ms,
        // 0 arrives at one second and 1 at two seconds. observeOn delivers them on the main
        // thread, so the listener may touch views.
        Observable.interval(intervalMillis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // onSubscribe runs before the first tick, so dispose() can stop the ticker
                        // right after it starts.
                        subscription = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (listener != null) {
                            listener.onTick(aLong);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    public void restartTicker (long intervalMillis, final TickListener listener) {
        // Builds the same pipeline as startTicker and overwrites the stored handle with the new
        // subscription.
        Observable.interval(intervalMillis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (listener != null) {
                            listener.onTick(aLong);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }
}
