/*
 * Mirrors EMMOActivity for fragments and reuses its top-level helpers for requests, sharing, the
 * status bar and tap feedback, so both behave alike. The view is inflated in onCreateView and init
 * runs from onViewCreated. Requests are tagged with the fragment and cancelled in onDestroy along
 * with the loading dialog. Helpers that need a context call requireContext, so they throw while
 * the fragment is detached.
 */
package com.drararen.dbbq.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.drararen.dbbq.F
import com.drararen.dbbq.activity.saveViewToTempFile
import com.drararen.dbbq.activity.sendRequest
import com.drararen.dbbq.activity.shareFileFrom
import com.drararen.dbbq.activity.statusBarHeightOf
import com.drararen.dbbq.activity.switch2MarketFrom
import com.drararen.dbbq.activity.tapFeedback
import com.drararen.dbbq.constants.API
import com.drararen.dbbq.dialog.LoadingDialog
import com.drararen.dbbq.model.MParam
import com.zhy.http.okhttp.OkHttpUtils
import java.io.File

/**
 * Base of the app's fragments: the view is inflated from getLayoutResID() and init() runs once it
 * exists. Requests work as in EMMOActivity.
 */
abstract class EMMOFragment : Fragment() {

    /** Set in onAttach. */
    @JvmField
    protected var mContext: Context? = null

    /**
     * Built with requireContext on first use and reused after that, as in the activity.
     */
    private var mLoadingDialog: LoadingDialog? = null

    /**
     * Java-style accessor for mContext; it returns null before onAttach.
     */
    fun getMContext(): Context? = mContext

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutResID(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs once the view exists, so requireView and this class's findViewById work inside
        // it.
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingDialog()
        // Requests still running for this screen end in onError.
        OkHttpUtils.getInstance().cancelTag(this)
    }

    protected abstract fun getLayoutResID(): Int

    protected abstract fun init()

    protected open fun initParams(param: MParam) {
    }

    protected open fun disposeResult(api: API, response: String?) {
    }

    /**
     * Throws IllegalStateException when called before onCreateView has returned a view or after
     * that view is destroyed.
     */
    fun <T : View> findViewById(id: Int): T = requireView().findViewById<T>(id)

    fun loadData(api: API, showLoading: Boolean) {
        val param = MParam(api, showLoading)
        initParams(param)
        if (showLoading) showLoadingDialog()
        // The flow matches the activity's. The tag is this fragment, so the cancel in its
        // onDestroy reaches its own requests.
        sendRequest(param, this) { response ->
            if (showLoading) dismissLoadingDialog()
            disposeResult(api, response)
        }
    }

    fun showLoadingDialog() {
        if (mLoadingDialog == null) mLoadingDialog = LoadingDialog(requireContext())
        mLoadingDialog?.show()
    }

    fun dismissLoadingDialog() {
        mLoadingDialog?.dismiss()
    }

    fun showToast(resId: Int) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
    }

    fun showToast(msg: String?) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    fun putBoolean(key: String, value: Boolean) = F.putBoolean(key, value)

    fun putInt(key: String, value: Int) = F.putInt(key, value)

    fun putString(key: String, value: String) = F.putString(key, value)

    fun <T> fromJson(json: String, clazz: Class<T>): T = F.fromJson(json, clazz)

    fun getStatusBarHeight(): Int = statusBarHeightOf(requireContext())

    fun vibratorAndSound() = tapFeedback(requireContext())

    fun switchActivity(clazz: Class<*>, bundle: Bundle?) {
        startActivity(Intent(requireContext(), clazz).apply { bundle?.let { putExtras(it) } })
    }

    fun hideSoftInput() {
        // Falls back to the fragment's root view when the activity has no focused view.
        val view = requireActivity().currentFocus ?: requireView()
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Saves view as a PNG in F.tempFolder; null when it cannot be drawn or saved. */
    fun createShareFile(view: View): File? = saveViewToTempFile(view)

    fun shareFile(file: File, mimeType: String) = shareFileFrom(requireContext(), file, mimeType)

    /**
     * Opens the app's store listing, or shows a toast when no store app can handle it.
     */
    fun switch2Market() = switch2MarketFrom(requireContext())
}

/** Property spelling of getStatusBarHeight(). */
val EMMOFragment.statusBarHeight: Int
    get() = getStatusBarHeight()
