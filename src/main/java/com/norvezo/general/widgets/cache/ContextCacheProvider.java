/*
 * Resolves any Context down to the application context and returns one lazily created
 * CacheRequest, shared by every caller of this provider. forContext turns activities into their
 * application context and other wrappers into their base context. It repeats this until it reaches
 * an Application or a context that is not a wrapper.
 */
package com.norvezo.general.widgets.cache;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

public class ContextCacheProvider {
    private static final ContextCacheProvider DEFAULT = new ContextCacheProvider();
    /**
     * Volatile so that the double-checked creation below hands other threads a fully built
     * request.
     */
    private volatile CacheRequest request;

    public static ContextCacheProvider getInstance() {
        return DEFAULT;
    }

    private CacheRequest createRequest(Context context) {
        if (this.request == null) {
            synchronized (this) {
                if (this.request == null) {
                    this.request = new CacheRequest(context.getApplicationContext());
                }
            }
        }

        return this.request;
    }

    public CacheRequest forActivity(Activity activity) {
        return this.forContext(activity.getApplicationContext());
    }

    public CacheRequest forContext(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("You cannot start a save or read on a null Context");
        } else {
            // Application is itself a ContextWrapper, so it is excluded here to stop the
            // unwrapping. Activities are checked before the generic wrapper case for the same
            // reason.
            if (!(context instanceof Application)) {
                if (context instanceof FragmentActivity) {
                    return this.forFragmentActivity((FragmentActivity) context);
                } else if (context instanceof Activity) {
                    return this.forActivity((Activity) context);
                } else if (context instanceof ContextWrapper) {
                    return this.forContext(((ContextWrapper) context).getBaseContext());
                }
            }

            return this.createRequest(context);
        }
    }


    public CacheRequest forFragmentActivity(FragmentActivity activity) {
        return this.forContext(activity.getApplicationContext());
    }
}
