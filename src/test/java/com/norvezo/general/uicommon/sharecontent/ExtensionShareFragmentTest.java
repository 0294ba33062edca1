/*
 * Shows the share tab in a bare activity for a guest user created on the local backend. The test
 * checks the invite code, the invite count, the three reward tier texts and the QR image. The QR
 * bitmap is read back with a ZXing reader and must decode to the backend's share address, carrying
 * the user id as invited_by.
 */
package com.norvezo.general.uicommon.sharecontent;

import static com.norvezo.general.uicommon.UiWait.await;
import static com.norvezo.general.uicommon.UiWait.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norvezo.backend.Backend;
import com.norvezo.general.app.RepositoryProvider;
import com.norvezo.general.databinding.FragmentExtensionShareBinding;
import com.norvezo.general.entity.UserDeviceEntity;
import com.norvezo.general.util.ApiServiceFactory;
import com.norvezo.general.util.AppPreferences;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtensionShareFragmentTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void theShareTabShowsTheInviteCodeCountTiersAndAQrCodeOfTheShareLink() throws Exception {
        // The port is kept because the expected share link is built from it.
        int port = Backend.start(0);
        AppPreferences.setBaseUrl("http://127.0.0.1:" + port + "/");
        ApiServiceFactory.resetClient();
        ApiServiceFactory.resetService();
        // An empty token makes the device init create a guest. The returned token is then used for
        // the fragment's requests.
        AppPreferences.setUserToken("");
        UserDeviceEntity.UserInfo user = RepositoryProvider.getAppRepository().getInitUserDevice(new HashMap<>()).blockingGet().getResult().getUser_info();
        AppPreferences.setUserToken(user.getToken());

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExtensionShareFragment share = new ExtensionShareFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, share).commitNow();
        // The invite code shown is the user id.
        await(() -> text(share.getView(), "我的邀请码：" + user.getUser_id()) != null);
        assertNotNull(text(share.getView(), "已推广：0人"));
        assertNotNull(text(share.getView(), "每成功推广1人，送1天免广告，可无限叠加~"));
        assertNotNull(text(share.getView(), "累计推广3人，额外送7天免广告~"));
        assertNotNull(text(share.getView(), "累计推广10人，送终身免广告特权~"));

        // getBinding returns the binding that the fragment inflated, so the image view is reached
        // through its binding field.
        ImageView qr = DataBindingUtil.<FragmentExtensionShareBinding>getBinding(share.getView()).qrImage;
        Bitmap code = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // The pixels are copied row by row with the bitmap width as stride, because
        // RGBLuminanceSource takes packed ARGB ints. HybridBinarizer then turns them into black
        // and white for QRCodeReader.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals("http://127.0.0.1:" + port + "/share?invited_by=" + user.getUser_id(), link);
    }
}
