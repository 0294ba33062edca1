package com.norvezo.general.uicommon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvezo.general.util.ClickUtils;

import java.util.function.BooleanSupplier;

/** Waits for the io thread's replies and the main looper's work; finds views by type or shown text. */
public final class UiWait {
    private UiWait() {
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Forgets the last accepted click: it outlives a test, while each test's clock starts again. */
    public static void forgetClicks() throws ReflectiveOperationException {
        java.lang.reflect.Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    /** Taps the form's get-code view for the phone and reads the code from the backend stand-in's output. */
    public static String smsCode(View getCode, String phone) throws InterruptedException {
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream sms = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(sms, true));
        try {
            getCode.performClick();
            await(() -> sms.toString().contains("SMS to " + phone + ": "));
        } finally {
            System.setOut(out);
        }
        return sms.toString().replaceAll("(?s).*SMS to " + phone + ": (\\d+).*", "$1");
    }

    /** Plays the slide page's part: the set that the page at url issued, as its button hands it to the app. */
    public static String slidePageSet(String url) throws java.io.IOException {
        try (okhttp3.Response page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return page.body().string().replaceAll("(?s).*JSON\\.stringify\\((\\{.*?\\})\\).*", "$1");
        }
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView text(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
