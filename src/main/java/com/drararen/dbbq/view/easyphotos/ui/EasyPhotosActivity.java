/*
 * Acts as a pass-through screen. onCreate launches either the camera or the picker once, and
 * onActivityResult turns the returned image or images into Photo entries and finishes. The camera
 * writes to a file in the app's external temp folder, shared through the FileProvider whose
 * authority comes in the launching intent. That file's path is kept across recreation so the
 * camera result can still be matched to it. A non-OK result, or no app to handle the request,
 * finishes without setting a result.
 */
package com.drararen.dbbq.view.easyphotos.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.drararen.dbbq.view.easyphotos.EasyPhotos;
import com.drararen.dbbq.view.easyphotos.models.album.entity.Photo;
import com.drararen.dbbq.view.easyphotos.utils.file.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows no screen of its own: it asks the system's image picker (album) or a camera app for the
 * images and hands them back as an ArrayList of Photo under EasyPhotos.RESULT_PHOTOS.
 * Picked images are copied into the app's cache first, because the read grant on the picker's
 * uris ends with this activity.
 */
public class EasyPhotosActivity extends Activity {

    public static final String EXTRA_CAMERA = "camera";
    public static final String EXTRA_AUTHORITY = "fileProviderAuthority";
    public static final String EXTRA_COUNT = "count";

    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_CAMERA = 2;
    /**
     * Bundle key under which mCameraFile's absolute path is saved.
     */
    private static final String STATE_CAMERA_FILE = "cameraFile";

    private File mCameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated while the picker or the camera is open: its result is still to come.
            String cameraFile = savedInstanceState.getString(STATE_CAMERA_FILE);
            if (cameraFile != null) {
                mCameraFile = new File(cameraFile);
            }
            // Returning here keeps a recreated activity from launching a second camera or picker.
            return;
        }
        try {
            if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
                takePhoto();
            } else {
                pickImages();
            }
        } catch (ActivityNotFoundException e) {
            // With no app to handle the intent, the caller gets RESULT_CANCELED.
            finish();
        }
    }

    private void takePhoto() {
        // Locale.US keeps the digits of the name in ASCII whatever the device language.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        // The temp folder is one the FileProvider's paths (xml/file_paths) share.
        mCameraFile = new File(getExternalFilesDir("temp"), name);
        // The grant flags let the camera app write to, and read, the FileProvider uri.
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, cameraUri())
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(capture, REQUEST_CAMERA);
    }

    private Uri cameraUri() {
        // Rebuilt from the file and the launching intent each time it is called, so it gives the
        // same uri after recreation.
        return FileProvider.getUriForFile(this, getIntent().getStringExtra(EXTRA_AUTHORITY), mCameraFile);
    }

    private void pickImages() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_COUNT, 1) > 1);
        startActivityForResult(pick, REQUEST_ALBUM);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, mCameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick finishes without setResult, so the caller sees
        // RESULT_CANCELED.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        ArrayList<Photo> photos = new ArrayList<>();
        if (requestCode == REQUEST_CAMERA) {
            // The camera's returned data is ignored; the image is the file passed as EXTRA_OUTPUT,
            // reported with its FileProvider uri.
            photos.add(new Photo(cameraUri(), mCameraFile.getAbsolutePath()));
        } else if (data != null) {
            List<Uri> picked = new ArrayList<>();
            ClipData clipData = data.getClipData();
            // Multiple picks come back in ClipData, while a single pick may set only the data uri.
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    picked.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                picked.add(data.getData());
            }
            int count = getIntent().getIntExtra(EXTRA_COUNT, 1);
            // Picks beyond EXTRA_COUNT are dropped. For example, five picked with a count of 3
            // keeps the first three.
            for (int i = 0; i < picked.size() && i < count; i++) {
                Uri uri = picked.get(i);
                // Each in its own folder, so that two images of one name both keep it.
                File folder = new File(getCacheDir(), "easyPhotos/" + i);
                folder.mkdirs();
                // getName keeps only the last segment of the reported name, so the copy stays
                // inside its folder.
                File copy = new File(folder, new File(FileUtils.getFileName(this, uri)).getName());
                // An image that fails to copy is left out, so the list can be shorter than the
                // picks, or even empty, while still returning RESULT_OK.
                if (FileUtils.saveFileFromUri(this, uri, copy.getAbsolutePath())) {
                    photos.add(new Photo(Uri.fromFile(copy), copy.getAbsolutePath()));
                }
            }
        }
        // Album photos carry file uris of their cache copies; a camera photo carries its
        // FileProvider content uri.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        finish();
    }
}
