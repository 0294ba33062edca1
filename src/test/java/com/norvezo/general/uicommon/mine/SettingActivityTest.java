/*
 * Drives the settings screen under Robolectric by clicking views found by their text. A helper
 * clicks a link, reads the intent that click started, checks that it targets the agreement page,
 * builds that page from the intent and returns the URL its WebView last loaded. One test walks the
 * two agreement links and the filing-record screen. The other confirms logout through its dialog
 * and checks that the stored login is cleared and one share event is posted on the bus.
 */
package com.norvezo.general.uicommon.mine;

import static com.norvezo.general.uicommon.UiWait.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.ddgu.mcooing.dky.R;
import com.norvezo.general.event.ShareEvent;
import com.norvezo.general.util.AppPreferences;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.bus.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static String pageOpenedBy(Activity from, String link) {
        text(from.getWindow().getDecorView(), link).performClick();
        // Idling the main looper runs any work the click posted before the started intent is read.
        // getNextStartedActivity takes that intent off the queue, so calls made in sequence each
        // see their own intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void agreementLinksOpenTheirPagesAndTheFilingRecordOpensTheIcpSite() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Both link checks use the same settings activity; each one reads the intent its own click
        // started.
        assertEquals("https://docs.example/gg/policy.html", pageOpenedBy(settings, "用户协议"));
        assertEquals("https://docs.example/gg/agreement.html", pageOpenedBy(settings, "隐私政策"));

        // The filing-record entry opens a screen of its own, built from the started intent. On
        // that screen the record-number text is itself a link that opens the agreement page on the
        // registry site.
        text(settings.getWindow().getDecorView(), "备案信息").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity filings = Robolectric.buildActivity(FilingsActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("https://beian.miit.gov.cn/", pageOpenedBy(filings, "京ICP备00000000号-1"));
    }

    @Test
    public void confirmingLogoutClearsTheLoginAndAnnouncesIt() {
        // A logged-in state is seeded (type 1, user 7, a token). The bus subscription is made
        // before the activity is built, so no event can be missed.
        AppPreferences.setLoginType(1);
        AppPreferences.setUserId(7);
        AppPreferences.setUserToken("token7");
        List<ShareEvent> events = new ArrayList<>();
        Disposable bus = RxBus.getDefault().toObservable(ShareEvent.class).subscribe(events::add);
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        text(settings.getWindow().getDecorView(), "退出登录").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first click only opens a confirmation dialog. The second click, on the dialog's
        // button with the same text, performs the logout.
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出登录").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Disposing before asserting keeps later events from changing the count; exactly one event
        // must have arrived.
        bus.dispose();
        assertEquals(1, events.size());
        assertEquals(0, AppPreferences.getLoginType());
        assertEquals(0, AppPreferences.getUserId());
        assertEquals("", AppPreferences.getUserToken());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After logout the login values are back to 0, 0 and empty, the dialog is closed, and the
        // logout entry is no longer on the screen.
        assertNull(text(settings.getWindow().getDecorView(), "退出登录"));
    }
}
