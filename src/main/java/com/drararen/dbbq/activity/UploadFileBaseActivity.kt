/*
 * Base class for screens that let the user take or choose a photo, crop it to a square, upload it,
 * and receive the resulting URL. The chain runs showUploadMenuDialog, then the dialog's
 * onTakePhoto or onSelectFromGallery, then onActivityResult, beginCrop, a second onActivityResult
 * with Crop.REQUEST_CROP, uploadFile, and finally the subclass's onFinishUpload. Cropped files are
 * written to F.tempFolder, which is emptied in onDestroy.
 */
package com.drararen.dbbq.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.drararen.dbbq.F
import com.drararen.dbbq.R
import com.drararen.dbbq.constants.API
import com.drararen.dbbq.constants.RequestCode
import com.drararen.dbbq.dialog.AvatarActionDialog
import com.drararen.dbbq.model.MParam
import com.drararen.dbbq.result.ResultUpload
import com.drararen.dbbq.util.GlideEngine
import com.drararen.dbbq.view.crop.Crop
import com.drararen.dbbq.view.easyphotos.EasyPhotos
import com.drararen.dbbq.view.easyphotos.models.album.entity.Photo
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import emmo.app.common.util.ImageTools
import emmo.app.common.util.L
import java.io.File
import okhttp3.Call

abstract class UploadFileBaseActivity : EMMOActivity(), AvatarActionDialog.OnAvatarActionListener {
    protected fun showUploadMenuDialog() {
        AvatarActionDialog(this).apply {
            setOnAvatarActionListener(this@UploadFileBaseActivity)
            show()
        }
    }

    override fun onTakePhoto() {
        EasyPhotos.createCamera(this, true)
                .setFileProviderAuthority(this.packageName + ".FileProvider")
                .start(RequestCode.CAPTURE_PHOTO)
    }

    override fun onSelectFromGallery() {
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())
                .setFileProviderAuthority(this.packageName + ".FileProvider")
                .setCount(1)
                .start(RequestCode.SELECT_PHOTO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture, pick or crop stops the chain at this point, with no upload and no
        // message.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // Camera and album results are handled the same way: only the first photo in the list
            // is cropped.
            RequestCode.CAPTURE_PHOTO, RequestCode.SELECT_PHOTO -> data?.getParcelableArrayListExtra<Photo?>("keyOfEasyPhotosResult")?.run {
                if (isNotEmpty()) {
                    beginCrop(this[0]!!.uri)
                }
            }
            // 裁剪结果
            Crop.REQUEST_CROP -> Crop.getOutput(data).path?.run { uploadFile(this) }
        }
    }

    private fun beginCrop(source: Uri) {
        // The timestamp in the name gives each crop its own file in the temp folder; onDestroy
        // deletes all of them.
        Crop.of(source, Uri.fromFile(File(F.tempFolder, "cropped" + System.currentTimeMillis())))
                .asSquare()
                .start(this)
    }

    fun uploadFile(filePath: String) {
        showLoadingDialog()
        // The map key is the file's own path, and the file is sent under the form field "file".
        HashMap<String, File>().run {
            put(filePath, File(filePath))
            OkHttpUtils.post()
                    .files("file", this)
                    .url(MParam(API.UPLOAD_FILE, false).requestUrl)
                    .build()
                    .execute(object : StringCallback() {
                        // Both callbacks dismiss the loading dialog first, so it closes whether
                        // the upload succeeds or fails.
                        override fun onError(call: Call, e: Exception?, id: Int) {
                            dismissLoadingDialog()
                            showToast(getString(R.string.upload_error) + ":" + e?.message)
                        }

                        // A null response, or a successful result with null data, closes the
                        // dialog without any toast or callback; only a success with data reaches
                        // onFinishUpload.
                        override fun onResponse(response: String?, id: Int) {
                            dismissLoadingDialog()
                            response?.let {
                                L.d(it)
                                fromJson(it, ResultUpload::class.java).run {
                                    if (!isSuccess) {
                                        showToast(R.string.upload_failed)
                                        return
                                    }
                                    data?.let { uploadData -> onFinishUpload(uploadData.avatarUrl) }
                                }
                            }
                        }
                    })
        }
    }

    /**
     * 上传回调
     */
    protected abstract fun onFinishUpload(avatarUrl: String)

    override fun onDestroy() {
        super.onDestroy()
        ImageTools.deleteAllPhoto(F.tempFolder)
    }
}
