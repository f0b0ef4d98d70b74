/*
 * Gives every screen one base: the layout, a loading dialog, toasts, shortcuts to F, navigation,
 * hiding the keyboard, and sharing a view as an image. Its top-level functions do the work that
 * EMMOFragment reuses, so both bases behave alike. A request starts in loadData, which builds an
 * MParam, lets the subclass fill it in initParams and shows the dialog if asked. sendRequest then
 * picks an OkHttpUtils builder from the API's HTTP method and reports back once, with the body or
 * null. Each request is tagged with its screen, so onDestroy can cancel what that screen started.
 */
package com.drararen.dbbq.activity

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.drararen.dbbq.F
import com.drararen.dbbq.R
import com.drararen.dbbq.constants.API
import com.drararen.dbbq.constants.HttpMethod
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.dialog.LoadingDialog
import com.drararen.dbbq.model.MParam
import com.drararen.dbbq.util.SoundPoolUtil
import com.drararen.dbbq.util.VibrateHelp
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import emmo.app.common.util.ImageTools
import okhttp3.Call
import okhttp3.MediaType
import java.io.File

/**
 * Base of the app's screens: onCreate sets the layout from getLayoutResID() and then calls init().
 * Requests go through loadData: initParams fills the MParam, disposeResult gets the body (null on
 * error) on the main thread.
 */
abstract class EMMOActivity : AppCompatActivity() {

    /**
     * Made on the first showLoadingDialog and reused after that, so overlapping loads share one
     * dialog. It stays null on screens that do not ask for loading.
     */
    private var mLoadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResID())
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A dialog still showing when its window goes away would leak that window, so it is closed
        // here first.
        dismissLoadingDialog()
        // Requests still running for this screen end in onError.
        OkHttpUtils.getInstance().cancelTag(this)
    }

    protected abstract fun getLayoutResID(): Int

    protected abstract fun init()

    /**
     * Runs synchronously inside loadData before anything is sent. Adding entries with
     * param.addParam here is how a subclass puts parameters on a request.
     */
    protected open fun initParams(param: MParam) {
    }

    /**
     * Receives null for a failed request, a cancelled one included, so implementations must handle
     * null. api tells apart the requests made from one screen.
     */
    protected open fun disposeResult(api: API, response: String?) {
    }

    /**
     * With showLoading true, the dialog is shown before sending and dismissed before disposeResult
     * runs, so the hook sees it closed. With false, the dialog is left as it is.
     */
    fun loadData(api: API, showLoading: Boolean) {
        val param = MParam(api, showLoading)
        initParams(param)
        if (showLoading) showLoadingDialog()
        // api is kept here, since two pairs of entries share one URL.
        sendRequest(param, this) { response ->
            if (showLoading) dismissLoadingDialog()
            disposeResult(api, response)
        }
    }

    fun showLoadingDialog() {
        if (mLoadingDialog == null) mLoadingDialog = LoadingDialog(this)
        mLoadingDialog?.show()
    }

    fun dismissLoadingDialog() {
        mLoadingDialog?.dismiss()
    }

    fun showToast(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }

    fun showToast(msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    fun putBoolean(key: String, value: Boolean) = F.putBoolean(key, value)

    fun putInt(key: String, value: Int) = F.putInt(key, value)

    fun putString(key: String, value: String) = F.putString(key, value)

    fun getBoolean(key: String, defValue: Boolean): Boolean = F.getBoolean(key, defValue)

    fun getInt(key: String, defValue: Int): Int = F.getInt(key, defValue)

    fun <T> fromJson(json: String, clazz: Class<T>): T = F.fromJson(json, clazz)

    fun toJson(src: Any): String = F.toJson(src)

    fun getStatusBarHeight(): Int = statusBarHeightOf(this)

    fun vibratorAndSound() = tapFeedback(this)

    fun switchActivity(clazz: Class<*>, bundle: Bundle?) {
        startActivity(Intent(this, clazz).apply { bundle?.let { putExtras(it) } })
    }

    /**
     * flags defaults to 0, which adds no flags. finish runs after startActivity, so the next
     * screen is already requested when this one closes.
     */
    fun switchActivityAndFinish(clazz: Class<*>, bundle: Bundle?, flags: Int = 0) {
        startActivity(Intent(this, clazz).apply {
            bundle?.let { putExtras(it) }
            addFlags(flags)
        })
        finish()
    }

    fun switchActivityForResult(clazz: Class<*>, requestCode: Int, bundle: Bundle?) {
        startActivityForResult(Intent(this, clazz).apply { bundle?.let { putExtras(it) } }, requestCode)
    }

    /** Draws view into a bitmap of its width and the given height. */
    fun createBitmap(view: View, height: Int): Bitmap = drawView(view, height)

    /** Saves view as a PNG in F.tempFolder; null when it cannot be drawn or saved. */
    fun createShareFile(view: View): File? = saveViewToTempFile(view)

    fun shareFile(file: File, mimeType: String) = shareFileFrom(this, file, mimeType)

    fun copyText(text: String) {
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText(null, text))
        showToast(R.string.base_copied)
    }

    fun hideSoftInput() {
        // When nothing has focus, the decor view's window token is used; it belongs to the same
        // window, so the keyboard is still hidden.
        hideSoftInputFromWindow(currentFocus ?: window.decorView)
    }

    fun hideSoftInputFromWindow(view: View) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Shakes an input that must not stay empty. */
    fun showErrorStatus(view: View) = view.showErrorStatus()
}

/** Property spelling of getStatusBarHeight(). */
val EMMOActivity.statusBarHeight: Int
    get() = getStatusBarHeight()

/**
 * The cycle interpolator scales the 20-pixel offset by a sine, so the view swings between -20 and
 * +20 pixels horizontally. It makes 4 cycles in 500 ms, 125 ms each, and ends back at 0.
 */
fun View.showErrorStatus() {
    startAnimation(TranslateAnimation(0f, 20f, 0f, 0f).apply {
        duration = 500
        interpolator = CycleInterpolator(4f)
    })
}

/** A tap's feedback: the vibrate setting gates the vibration, the click-sound setting the click. */
internal fun tapFeedback(context: Context) {
    if (PrefSet.mSetVibrate) VibrateHelp.vSimple(context, 38)
    if (PrefSet.mSetClickEffect) SoundPoolUtil.getInstance(context).play(2)
}

internal fun statusBarHeightOf(context: Context): Int {
    // Reads the platform's own status_bar_height dimen. getIdentifier returns 0 when that resource
    // is absent, and 0 is then returned instead of failing.
    val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
}

internal fun drawView(view: View, height: Int): Bitmap {
    // The view must already be laid out. A width or height of 0 makes Bitmap.createBitmap throw;
    // the exception leaves drawView but becomes null in saveViewToTempFile.
    val bitmap = Bitmap.createBitmap(view.width, height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    return bitmap
}

internal fun saveViewToTempFile(view: View): File? {
    return try {
        val bitmap = drawView(view, view.height)
        val fileName = "${System.currentTimeMillis()}.png"
        ImageTools.savePhotoToSDCard(bitmap, F.tempFolder, fileName)
        bitmap.recycle()
        File(F.tempFolder, fileName).takeIf { it.exists() }
    } catch (e: Exception) {
        null
    }
}

/** ACTION_SEND chooser with a FileProvider URI that the receiver may read. */
internal fun shareFileFrom(context: Context, file: File, mimeType: String) {
    // getUriForFile throws IllegalArgumentException when the file lies outside the paths
    // configured for this authority, so shared files must sit inside such a path.
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.FileProvider", file)
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = mimeType
        putExtra(Intent.EXTRA_STREAM, uri)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    context.startActivity(Intent.createChooser(intent, null))
}

internal fun switch2MarketFrom(context: Context) {
    try {
        // The market: scheme lets the installed store app show this app's listing. When no such
        // app exists, the toast below is shown instead of a crash.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, R.string.base_no_market, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Sends param by its API's HTTP method with F.headers. onResult gets the body, or null on error,
 * on the main thread.
 */
internal fun sendRequest(param: MParam, tag: Any, onResult: (String?) -> Unit) {
    val url = param.requestUrl
    val callback = object : StringCallback() {
        override fun onError(call: Call, e: Exception?, id: Int) = onResult(null)

        override fun onResponse(response: String?, id: Int) = onResult(response)
    }
    // The ST_ methods build requests the same way as their plain counterparts; the only difference
    // is the base URL that requestUrl picks.
    when (param.api.httpMethod) {
        // Parameters are sent as strings through toString, so an Int 3 goes out as "3".
        HttpMethod.GET, HttpMethod.ST_GET -> OkHttpUtils.get().url(url)
            .params(param.params.mapValues { it.value.toString() })
            .headers(F.headers).tag(tag).build().execute(callback)
        HttpMethod.POST, HttpMethod.ST_POST -> OkHttpUtils.post().url(url)
            .params(param.params.mapValues { it.value.toString() })
            .headers(F.headers).tag(tag).build().execute(callback)
        // The whole params map becomes the JSON body through F.toJson instead of being flattened
        // into strings.
        HttpMethod.POST_JSON, HttpMethod.ST_POST_JSON -> OkHttpUtils.postString().url(url)
            .content(F.toJson(param.params))
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .headers(F.headers).tag(tag).build().execute(callback)
    }
}
