package com.norvezo.general.util;

import org.reactivestreams.Publisher;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/**
 * For {@code retryWhen}: a failed request is tried again after a pause, up to a few times; then
 * the last error goes on.
 */
public class RetryWithDelay implements Function<Flowable<Throwable>, Publisher<?>> {
    private static final int MAX_RETRIES = 3;
    private static final long DELAY_MILLIS = 1000;
    private int retryCount;

    @Override
    public Publisher<?> apply(Flowable<Throwable> errors) {
        return errors.flatMap(error -> ++retryCount <= MAX_RETRIES
                ? Flowable.timer(DELAY_MILLIS, TimeUnit.MILLISECONDS)
                : Flowable.error(error));
    }
}
