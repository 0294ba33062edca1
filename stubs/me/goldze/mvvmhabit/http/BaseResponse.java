// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) reply envelope, written from the app's calls.
package me.goldze.mvvmhabit.http;

/** The JSON envelope every backend endpoint answers: {"code": 200, "message": "...", "result": ...}. */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T result;

    public boolean isOk() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
