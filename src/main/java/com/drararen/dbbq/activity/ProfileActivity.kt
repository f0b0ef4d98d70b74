/*
 * Shows and edits the signed-in user's profile, which is held in F.mUser. On start it requests the
 * user from the server, and it redraws every field on each resume. Changing the avatar goes from
 * the menu dialog to the camera or gallery. onFinishUpload then keeps the new URL in mAvatarUrl
 * and sends EDIT_USER, and only a successful reply copies that URL into F.mUser. initParams fills
 * each request's parameters and disposeResult handles each reply. Signing out fades in a
 * confirmation overlay, and a confirmed LOGOUT reply ends the session and closes the screen.
 */
package com.drararen.dbbq.activity

import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.drararen.dbbq.F
import com.drararen.dbbq.R
import com.drararen.dbbq.constants.API
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.dialog.AvatarUploadMenuDialog
import com.drararen.dbbq.model.MParam
import com.drararen.dbbq.model.User
import com.drararen.dbbq.result.Result
import com.drararen.dbbq.result.ResultGetUser
import com.nostra13.universalimageloader.core.DisplayImageOptions

import emmo.app.common.util.ImageLoaderUtil
import emmo.app.common.util.statusbar.StatusBarCompat

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class ProfileActivity : UploadFileBaseActivity(), View.OnClickListener, AvatarUploadMenuDialog.OnAvatarUploadMenuListener {

    private lateinit var mLlAb: LinearLayout
    private lateinit var mSvContent: View
    private lateinit var mLlBlock: LinearLayout
    private lateinit var mImgAvatar: ImageView
    private lateinit var mTvNickname: TextView
    private lateinit var mTvMotto: TextView
    private lateinit var mTvId: TextView
    private lateinit var mTvPhone: TextView
    private lateinit var mBtnSignOut: TextView
    private lateinit var mLlConfirmSignOut: View

    /**
     * The logo stands in while loading, for an empty URL and on failure. RGB_565 uses 2 bytes per
     * pixel instead of ARGB_8888's 4 and drops transparency.
     */
    private var options: DisplayImageOptions = DisplayImageOptions.Builder()
        .showImageOnLoading(R.mipmap.logo)
        .showImageForEmptyUri(R.mipmap.logo)
        .showImageOnFail(R.mipmap.logo)
        .cacheInMemory(true)
        .cacheOnDisc(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build()
    /**
     * Holds the uploaded avatar URL from onFinishUpload until the EDIT_USER reply. initParams
     * sends it and disposeResult copies it into F.mUser, so it must be set before that request is
     * made.
     */
    private var mAvatarUrl: String = ""

    override fun init() {
        initView()
        setListener()
        loadData(API.GET_USER, false)
    }

    private fun initView() {
        StatusBarCompat.translucentStatusBar(this, true)
        StatusBarCompat.changeToLightStatusBar(this)
        mLlAb = findViewById(R.id.profile_ll_ab)
        // The bar is the status bar height plus R.dimen.y100, with the same amount as top padding
        // so its content sits below the translucent status bar. For example, a 60px status bar and
        // a 100px dimen give a 160px bar with 60px of top padding.
        mLlAb.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            statusBarHeight + resources.getDimensionPixelSize(R.dimen.y100)
        )
        mLlAb.setPadding(0, statusBarHeight, 0, 0)
        mSvContent = findViewById(R.id.profile_sv_content)
        OverScrollDecoratorHelper.setUpStaticOverScroll(mSvContent, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        mLlBlock = findViewById(R.id.profile_ll_block)
        mImgAvatar = findViewById(R.id.profile_img_avatar)
        mTvNickname = findViewById(R.id.profile_tv_nickname)
        mTvMotto = findViewById(R.id.profile_tv_motto)
        mTvId = findViewById(R.id.profile_tv_id)
        mTvPhone = findViewById(R.id.profile_tv_phone)
        mBtnSignOut = findViewById(R.id.profile_btn_sign_out)
        initConfirmSignOutDialog()
        updateThemeBg()
    }

    private fun initConfirmSignOutDialog() {
        // The overlay and its inner block are tinted from the current theme colour rather than
        // from the layout.
        mLlConfirmSignOut = findViewById<View>(R.id.profile_ll_confirm_sign_out).apply {
            setBackgroundColor(PrefSet.mThemeOp.lighten(0.1f, 0.8))
        }
        // The cast needs the block's background to be a GradientDrawable (a shape drawable), or it
        // throws ClassCastException.
        findViewById<View>(R.id.profile_ll_confirm_sign_out_block).run {
            ((background) as GradientDrawable).setColor(PrefSet.mThemeOp.lighten(0.3f))
        }
    }

    private fun setListener() {
        intArrayOf(
            R.id.btn_back,
            R.id.profile_ll_avatar,
            R.id.profile_ll_nickname,
            R.id.profile_ll_motto,
            R.id.profile_ll_id,
            R.id.profile_ll_phone,
            R.id.profile_btn_sign_out,
            R.id.profile_ll_confirm_sign_out,
            R.id.profile_btn_sign_out_cancel,
            R.id.profile_btn_confirm_sign_out
        ).let {
            // Every id must exist in R.layout.activity_profile, because a missing view makes this
            // call fail on null.
            it.forEach { id ->
                findViewById<View>(id).setOnClickListener(this)
            }
        }
    }

    override fun onClick(v: View?) {
        // Feedback plays on every click, including ids that no branch handles.
        vibratorAndSound()
        when (v?.id) {
            R.id.btn_back -> {
                finish()
            }
            R.id.profile_ll_avatar -> {
                // with returns the block's last value, so show() is called on whatever
                // setClickedView returns.
                with(AvatarUploadMenuDialog(this, this)) {
                    setClickedView(mImgAvatar)
                }.show()
            }
            R.id.profile_ll_nickname -> {
                switchActivity(EditNicknameActivity::class.java, null)
            }
            R.id.profile_ll_motto -> {
                switchActivity(EditMottoActivity::class.java, null)
            }
            R.id.profile_ll_id -> {
                // Tapping the ID row copies the numeric user id as text.
                copyText(F.mUser.userId.toString())
            }
            R.id.profile_btn_sign_out -> {
                showConfirmSignOutBlock()
            }
            // Tapping the dimmed overlay outside its block dismisses it just as Cancel does.
            R.id.profile_ll_confirm_sign_out, R.id.profile_btn_sign_out_cancel -> {
                hideConfirmSignOutBlock()
            }
            R.id.profile_btn_confirm_sign_out -> {
                // Only the request starts here. The session ends when the LOGOUT reply reaches
                // disposeResult.
                hideConfirmSignOutBlock()
                loadData(API.LOGOUT, true)
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Redrawing on every resume shows any change made to F.mUser while another screen, such as
        // the nickname or motto editor, was in front.
        updateUserInfo()
    }

    private fun updateUserInfo() {
        F.mUser.run {
            ImageLoaderUtil.display(avatarUrl30p(), mImgAvatar, options)

            if (!TextUtils.isEmpty(nickname)) {
                mTvNickname.text = F.decodeText(nickname)
            } else {
                mTvNickname.setText(R.string.nick_not_set)
            }

            if (!TextUtils.isEmpty(personalSignature)) {
                mTvMotto.text = personalSignature
            } else {
                mTvMotto.setText(R.string.nick_not_set)
            }
            // An empty mobile leaves the phone view with whatever text it already had.
            if (!TextUtils.isEmpty(mobile)) {
                mTvPhone.text = mobile
            }
            mTvId.text = userId
        }
    }

    override fun onAvatarTakePhoto() {
        vibratorAndSound()
        onTakePhoto()
    }

    override fun onAvatarPhotoAlbum() {
        vibratorAndSound()
        onSelectFromGallery()
    }

    override fun onFinishUpload(avatarUrl: String) {
        mAvatarUrl = avatarUrl
        // The new avatar is shown at once, before the server accepts it.
        ImageLoaderUtil.display(mAvatarUrl, mImgAvatar, options)
        loadData(API.EDIT_USER, true)
    }

    override fun initParams(param: MParam) {
        when (param.api) {
            API.EDIT_USER -> {
                param.addParam("userId", F.mUser.userId.toString())
                param.addParam("avatarUrl", mAvatarUrl)
            }
            API.GET_USER -> {
                param.addParam("userId", F.mUser.userId.toString())
            }
            else -> {
            }
        }
    }

    override fun disposeResult(api: API, response: String?) {
        // A null response is dropped with no message to the user.
        if (response == null) return
        when (api) {
            API.EDIT_USER -> {
                with(fromJson(response, Result::class.java)) {
                    // On failure the toast shows the server's msg and F.mUser keeps the old URL.
                    // The image view still shows the new avatar until the next updateUserInfo
                    // redraws it from F.mUser.
                    if (!isSuccess()) {
                        showToast(msg)
                        return
                    }
                }
                F.mUser.avatarUrl = mAvatarUrl
                F.updateUserInfo()
            }
            API.GET_USER -> {
                with(fromJson(response, ResultGetUser::class.java)) {
                    if (!isSuccess()) return
                    // A missing data or user object returns early, so neither the stored user nor
                    // the screen is refreshed.
                    data?.run {
                        user?.run {
                            F.mUser.updateUserInfo(this)
                        } ?: return
                    } ?: return
                }
                F.updateUserInfo()
                updateUserInfo()
            }
            API.LOGOUT -> {
                // Any non-null reply to LOGOUT signs out; the body is not parsed.
                logout()
            }
            else -> {
            }
        }
    }

    private fun logout() {
        F.logout(this)
        finish()
    }

    private fun showConfirmSignOutBlock() {
        // The overlay is made visible first so that the fade-in can be seen.
        mLlConfirmSignOut.visibility = View.VISIBLE
        AlphaAnimation(0f, 1f).apply {
            duration = 300
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(anim: Animation?) {
                    // Clearing fillAfter at the end is harmless here because the final alpha is
                    // already fully opaque.
                    anim?.fillAfter = false
                }
            })
        }.let {
            mLlConfirmSignOut.startAnimation(it)
        }
    }

    private fun hideConfirmSignOutBlock() {
        AlphaAnimation(1f, 0f).apply {
            duration = 300
            // fillAfter keeps the view transparent after the fade ends. Without it the view would
            // flash back to full opacity before the end callback sets it GONE.
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(anim: Animation?) {
                    anim?.fillAfter = false
                    mLlConfirmSignOut.visibility = View.GONE
                }
            })
        }.let {
            mLlConfirmSignOut.startAnimation(it)
        }
    }

    private fun updateThemeBg() {
        // The content block and the sign-out button share one theme-derived colour, so both
        // backgrounds must be GradientDrawable.
        with(PrefSet.mThemeOp.lighten(0.2f)) {
            (mLlBlock.background as GradientDrawable).setColor(this)
            (mBtnSignOut.background as GradientDrawable).setColor(this)
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_profile
    }
}
