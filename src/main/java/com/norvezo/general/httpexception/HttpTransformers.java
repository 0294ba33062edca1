package com.norvezo.general.httpexception;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * The transformers every request goes through: {@code .compose(HttpTransformers::applySchedulers)}
 * runs it on the io thread and delivers on the main thread; {@code handleException} turns a
 * failure into an error whose message can be shown.
 */
public class HttpTransformers {

    public static <T> SingleSource<T> applySchedulers(Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> SingleSource<T> handleException(Single<T> upstream) {
        return upstream.onErrorResumeNext(e -> Single.error(new Exception(messageOf(e), e)));
    }

    private static String messageOf(Throwable e) {
        if (e instanceof HttpException) {
            return "服务器错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        } else if (e instanceof IOException) {
            return "网络连接失败";
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        return "未知错误";
    }
}
