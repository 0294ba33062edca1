// Stands in for TakePhoto's TakePhotoImpl: gets images through the platform camera/gallery Intents, crops and compresses them to files.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {

    private static final int CAPTURE = 1001;
    private static final int PICK = 1002;
    private static final int PICK_MULTIPLE = 1003;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outUri;
    private CropOptions cropOptions;
    private int limit;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        outUri = savedInstanceState.getParcelable("takephoto.outUri");
        limit = savedInstanceState.getInt("takephoto.limit");
        int outputX = savedInstanceState.getInt("takephoto.outputX");
        int outputY = savedInstanceState.getInt("takephoto.outputY");
        if (outputX > 0) cropOptions = new CropOptions(outputX, outputY);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("takephoto.outUri", outUri);
        outState.putInt("takephoto.limit", limit);
        if (cropOptions != null) {
            outState.putInt("takephoto.outputX", cropOptions.outputX);
            outState.putInt("takephoto.outputY", cropOptions.outputY);
        }
    }

    @Override
    public void OooO00o(Uri outUri, CropOptions options) {
        this.outUri = outUri;
        cropOptions = options;
        // No MediaStore.EXTRA_OUTPUT is passed, so the camera app returns only a small thumbnail
        // Bitmap in the "data" extra. onActivityResult saves that thumbnail to outUri's path.
        // TakePhoto instead hands outUri to the camera, so the full-size photo is written there.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAPTURE);
    }

    @Override
    public void OooO0o0(Uri outUri, CropOptions options) {
        this.outUri = outUri;
        cropOptions = options;
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK);
    }

    @Override
    public void OooO0Oo(int limit, CropOptions options) {
        onPickMultipleWithCrop(limit, options);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        this.limit = limit;
        cropOptions = options;
        // The limit is not given to the system picker, so onActivityResult keeps the first limit
        // items and drops the rest. TakePhoto instead opens its own album screen, which restricts
        // the choice to limit images.
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), PICK_MULTIPLE);
    }

    @Override
    public void OooO0O0(CompressConfig config, boolean showCompressDialog) {
        onEnableCompress(config, showCompressDialog);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored, so no progress dialog appears. TakePhoto shows one while
        // compressing when the flag is true.
        compressConfig = config;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CAPTURE && requestCode != PICK && requestCode != PICK_MULTIPLE) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == CAPTURE) {
                Bitmap photo = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                if (photo == null) throw new IOException("no photo taken");
                images.add(save(photo, new File(outUri.getPath())));
            } else if (requestCode == PICK) {
                if (data == null || data.getData() == null) throw new IOException("no image picked");
                images.add(save(decode(data.getData()), new File(outUri.getPath())));
            } else {
                ArrayList<Uri> picked = new ArrayList<>();
                ClipData clip = data == null ? null : data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && picked.size() < limit; i++) picked.add(clip.getItemAt(i).getUri());
                } else if (data != null && data.getData() != null) {
                    picked.add(data.getData());
                }
                if (picked.isEmpty()) throw new IOException("no image picked");
                for (int i = 0; i < picked.size(); i++) {
                    images.add(save(decode(picked.get(i)), new File(activity.getCacheDir(), System.currentTimeMillis() + "_" + i + ".png")));
                }
            }
        } catch (IOException e) {
            listener.takeFail(new TResult(images), e.getMessage());
            return;
        }
        listener.takeSuccess(new TResult(images));
    }

    private Bitmap decode(Uri uri) throws IOException {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IOException("not an image: " + uri);
            return bitmap;
        }
    }

    private TImage save(Bitmap bitmap, File file) throws IOException {
        if (cropOptions != null) bitmap = crop(bitmap, cropOptions.outputX, cropOptions.outputY);
        write(bitmap, file);
        String compressPath = null;
        if (compressConfig != null) {
            File compressed = new File(file.getParentFile(), "compress_" + file.getName().replaceAll("\\.\\w+$", "") + ".jpg");
            compress(bitmap, compressed);
            compressPath = compressed.getPath();
        }
        return new TImage(file.getPath(), compressPath);
    }

    /**
     * The image is cropped to the centre at the outputX:outputY ratio and then scaled, with no
     * crop screen, unlike TakePhoto, which opens one. Example: a 400x300 image with 200x200 output
     * keeps the middle 300x300, starting at x=50, and scales it to 200x200.
     */
    private static Bitmap crop(Bitmap source, int outputX, int outputY) {
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = Math.min(width, height * outputX / outputY);
        int cropHeight = Math.min(height, width * outputY / outputX);
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        return Bitmap.createScaledBitmap(cropped, outputX, outputY, true);
    }

    private void compress(Bitmap bitmap, File file) throws IOException {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > compressConfig.maxPixel) {
            float scale = (float) compressConfig.maxPixel / longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (bytes.size() > compressConfig.maxSize && quality > 0);
        try (OutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        }
    }

    private static void write(Bitmap bitmap, File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
