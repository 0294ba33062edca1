// Stands in for TakePhoto's TakePhoto interface (pick or capture an image, crop and compress it), both name sets the app calls.
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;

public interface TakePhoto {

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void OooO00o(Uri outUri, CropOptions options);

    void OooO0o0(Uri outUri, CropOptions options);

    void OooO0Oo(int limit, CropOptions options);

    void onPickMultipleWithCrop(int limit, CropOptions options);

    void OooO0O0(CompressConfig config, boolean showCompressDialog);

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    interface TakeResultListener {

        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
