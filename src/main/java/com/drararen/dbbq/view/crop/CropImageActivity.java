/*
 * Decodes the image named by the launching intent, downscaled and turned upright from its EXIF
 * orientation, and shows it in the crop view. On Done it cuts the box out of that decoded bitmap
 * and saves it as a JPEG at quality 90. The crop rect is in the decoded bitmap's pixels, so when
 * the image was sampled down the output is smaller than the source.
 */
package com.drararen.dbbq.view.crop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Window;

import androidx.exifinterface.media.ExifInterface;

import com.drararen.dbbq.databinding.CropActivityCropBinding;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the image given as the intent's data with a crop box, and on Done writes the boxed part
 * as a JPEG to the uri in MediaStore.EXTRA_OUTPUT, which it hands back with RESULT_OK. Cancel, or
 * an image that cannot be read or written, returns RESULT_CANCELED.
 */
public class CropImageActivity extends Activity {

    // Larger images are decoded at a power-of-two fraction of their size.
    private static final int MAX_SIDE = 2048;

    private CropActivityCropBinding mBinding;
    /**
     * The decoded, upright and possibly downsampled image; every crop is cut from it.
     */
    private Bitmap mBitmap;
    private Uri mOutput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = CropActivityCropBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        Intent intent = getIntent();
        mOutput = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try {
            mBitmap = decode(intent.getData());
        } catch (IOException e) {
            mBitmap = null;
        }
        if (mBitmap == null) {
            // finish without setResult leaves the caller with RESULT_CANCELED.
            finish();
            return;
        }
        mBinding.cropImage.setImageBitmap(mBitmap, intent.getBooleanExtra(Crop.EXTRA_SQUARE, false));

        mBinding.doneCancelBar.btnCancel.setOnClickListener(v -> finish());
        mBinding.doneCancelBar.btnDone.setOnClickListener(v -> saveAndFinish());
    }

    private Bitmap decode(Uri source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size, without allocating pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        // Example: a 5000x3000 image gives 5000 and then 2500, both over 2048, so sample stops at
        // 4 and decodes about 1250x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap;
        // The stream is reopened because the bounds pass consumed the first one.
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            return null;
        }
        int rotation;
        // A third stream feeds the EXIF reader, which gives 0 for an image that needs no rotation.
        try (InputStream in = getContentResolver().openInputStream(source)) {
            rotation = new ExifInterface(in).getRotationDegrees();
        }
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // Rotating after sampling, with filtering, means the crop view and the saved crop both
            // see the upright image.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    private void saveAndFinish() {
        Rect rect = mBinding.cropImage.getCropRect();
        // getCropRect clips the box to the bitmap, so these bounds stay inside mBitmap.
        Bitmap cropped = Bitmap.createBitmap(mBitmap, rect.left, rect.top, rect.width(), rect.height());
        // A file uri is written directly, as ContentResolver reads one.
        try (OutputStream out = ContentResolver.SCHEME_FILE.equals(mOutput.getScheme())
                ? new FileOutputStream(mOutput.getPath()) : getContentResolver().openOutputStream(mOutput)) {
            // Quality 90 is on the JPEG scale of 0 to 100.
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // An IOException from opening or closing the output stream ends with RESULT_CANCELED,
            // since no result has been set.
            finish();
            return;
        }
        // The output uri is passed back so the caller can read it with Crop.getOutput.
        setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, mOutput));
        finish();
    }
}
