// Stands in for TakePhoto's InvokeParam: a TakePhoto call held back until its permission is answered.
package org.devio.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {

    public final Object target;
    private final Method method;
    public final Object[] args;

    public InvokeParam(Object target, Method method, Object[] args) {
        this.target = target;
        this.method = method;
        this.args = args;
    }

    public Method getMethod() {
        return method;
    }

    public Method OooO0O0() {
        return getMethod();
    }
}
