package com.drararen.dbbq

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.drararen.dbbq.activity.EditMottoActivity
import com.drararen.dbbq.activity.EditNicknameActivity
import com.drararen.dbbq.activity.MainActivity
import com.drararen.dbbq.activity.ProfileActivity
import com.drararen.dbbq.activity.VipActivity
import com.drararen.dbbq.dialog.LoadingDialog
import com.drararen.dbbq.model.User
import com.drararen.dbbq.util.ObjectBox
import com.drararen.dbbq.view.crop.Crop
import com.drararen.dbbq.view.crop.CropImageActivity
import com.drararen.dbbq.view.easyphotos.ui.EasyPhotosActivity
import com.drararen.dbbq.wxapi.WXEntryActivity
import com.drararen.dbbq.wxapi.WXPayEntryActivity
import com.nostra13.universalimageloader.core.ImageLoader
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

class AccountTest : AppTestBase() {
    private val phone = "13800000001"

    private fun moreTab(): MainActivity {
        val main = startMain().get()
        main.findViewById<View>(R.id.main_rb_more).performClick()
        idle()
        return main
    }

    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    /** From the open login dialog: the phone route, with the code the SMS carried (or [wrongCode] first). */
    private fun loginByPhone(wrongCode: Boolean = false) {
        ShadowDialog.getLatestDialog().click(R.id.login_btn_phone)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.login_by_phone_et_phone).setText(phone)
        dialog.click(R.id.login_by_phone_btn_send_captcha)
        waitUntil("the SMS code to be sent") { !dialog.findViewById<View>(R.id.login_by_phone_btn_send_captcha).isEnabled }
        val code = StandInServer.lastCode(phone)
        val captcha = dialog.findViewById<EditText>(R.id.login_by_phone_et_captcha)
        if (wrongCode) {
            captcha.setText("0$code")
            dialog.click(R.id.login_by_phone_btn_login)
            waitUntil("the wrong code to be refused") { ShadowToast.getTextOfLatestToast() == "Wrong verification code" }
            assertFalse(F.isLogin())
            assertTrue(dialog.isShowing)
        }
        captcha.setText(code)
        dialog.click(R.id.login_by_phone_btn_login)
        waitUntil("the login to end, its dialog closed") { F.isLogin() && !ShadowDialog.getLatestDialog().isShowing }
        assertFalse(dialog.isShowing)
    }

    private fun signedInMoreTab(): MainActivity {
        val main = moreTab()
        main.findViewById<View>(R.id.more_ll_user).performClick()
        loginByPhone()
        return main
    }

    /** The profile once its GET_USER has answered, so a late answer can't undo a later edit. */
    private fun answeredProfile(): ActivityController<ProfileActivity> {
        val main = signedInMoreTab()
        StandInServer.user(phone).nickname = "Ann"
        return profile(main) { it.findViewById<TextView>(R.id.profile_tv_nickname).text == "Ann" }
    }

    /** The profile from the More tab; [loaded] tells when its GET_USER has answered, where a test reads it. */
    private fun profile(main: MainActivity, loaded: (ProfileActivity) -> Boolean = { true }): ActivityController<ProfileActivity> {
        main.findViewById<View>(R.id.more_ll_user).performClick()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        waitUntil("the profile's answer") { loaded(profile.get()) }
        return profile
    }

    private fun <T : Activity> Activity.next(clazz: Class<T>): T =
        Robolectric.buildActivity(clazz, shadowOf(this).nextStartedActivity).setup().get()

    /**
     * The VIP screen as the app opens it for a non-VIP user (the sound-effect gate), both plans
     * loaded: the loading dialog closes at the first of the two plan answers.
     */
    private fun vipScreen(main: MainActivity): ActivityController<VipActivity> {
        main.findViewById<View>(R.id.more_btn_choose_sound_effect).performClick()
        val vip = Robolectric.buildActivity(VipActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        fun price(id: Int) = vip.get().findViewById<TextView>(id).text.toString()
        waitUntil("both VIP plans, loading closed") {
            price(R.id.vip_tv_one_year_price) == "¥28" && price(R.id.vip_tv_permanent_price) == "¥98" && !ShadowDialog.getLatestDialog().isShowing
        }
        return vip
    }

    @Test
    fun phoneLoginFromMoreTabRefusesWrongCodeAndSurvivesRestart() {
        startServer()
        val main = startMain()
        main.get().findViewById<View>(R.id.main_rb_more).performClick()
        idle()
        main.get().findViewById<View>(R.id.more_ll_user).performClick()
        loginByPhone(wrongCode = true)

        val server = StandInServer.user(phone)
        assertEquals(server.userId, F.mUser.userId)
        assertEquals(phone, F.mUser.mobile)
        assertEquals(phone, F.getString("last_login_account", ""))
        val token = F.headers["token"]
        assertNotNull(token)

        // A process restart: the activities and memory are gone, the Application starts again.
        main.pause().stop().destroy()
        ObjectBox.boxStore.close()
        F.mUser = User()
        F.headers.clear()
        (RuntimeEnvironment.getApplication() as STApplication).onCreate()
        assertTrue(F.isLogin())
        assertEquals(token, F.headers["token"])
        assertEquals(server.userId, F.mUser.userId)
        assertEquals(phone, F.mUser.mobile)
    }

    private fun weChatAnswers(resp: BaseResp, entry: String): Intent {
        val bundle = Bundle()
        resp.toBundle(bundle)
        val app = RuntimeEnvironment.getApplication()
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = app.packageName + entry
            this.bundle = bundle
        })
        return shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
    }

    @Test
    fun weChatLoginSaysWhenWeChatIsMissingAndCarriesWeChatsCodeToTheServer() {
        startServer()
        val main = moreTab()
        main.findViewById<View>(R.id.more_ll_user).performClick()
        ShadowDialog.getLatestDialog().click(R.id.login_btn_wechat)
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast())

        val resp = SendAuth.Resp().apply {
            code = "wx-code-1"
            errCode = BaseResp.ErrCode.ERR_OK
        }
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, weChatAnswers(resp, ".wxapi.WXEntryActivity")).setup().get()
        assertTrue(entry.isFinishing)
        waitUntil { F.isLogin() && !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(StandInServer.user("wx-code-1").userId, F.mUser.userId)
        assertNotNull(F.headers["token"])
    }

    @Test
    fun qqLoginCarriesTheQqAppsAnswerToTheServer() {
        startServer()
        val main = moreTab()
        main.findViewById<View>(R.id.more_ll_user).performClick()
        ShadowDialog.getLatestDialog().click(R.id.login_btn_qq)
        val answer = Intent().putExtra("key_response", """{"openid":"qq-open-1","access_token":"qq-token"}""")
        shadowOf(main).callOnActivityResult(11101, Activity.RESULT_OK, answer)
        waitUntil { F.isLogin() && !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(StandInServer.user("qq-open-1").userId, F.mUser.userId)
    }

    @Test
    fun profileShowsMeAsTheServerHasMeAndCopiesMyId() {
        startServer()
        val main = signedInMoreTab()
        val nickname = "Tea+Biscuit 42%21"
        StandInServer.user(phone).nickname = nickname
        val profile = profile(main) { it.findViewById<TextView>(R.id.profile_tv_nickname).text.toString() == nickname }.get()
        assertEquals(F.mUser.userId, profile.findViewById<TextView>(R.id.profile_tv_id).text.toString())
        assertEquals(phone, profile.findViewById<TextView>(R.id.profile_tv_phone).text.toString())
        profile.findViewById<View>(R.id.profile_ll_id).performClick()
        val clip = (profile.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(F.mUser.userId, clip.getItemAt(0).text.toString())
        assertEquals(F.mUser.nickname, F.fromJson(F.getString("sp_user_info", ""), User::class.java).nickname)
        profile.findViewById<View>(R.id.profile_ll_nickname).performClick()
        assertEquals(nickname, profile.next(EditNicknameActivity::class.java).findViewById<EditText>(R.id.edit_nickname_et_nickname).text.toString())
    }

    @Test
    fun avatarFromTheCameraIsCroppedSquareUploadedAndShown() {
        startServer()
        val profile = answeredProfile().get()
        profile.findViewById<View>(R.id.profile_ll_avatar).performClick()
        ShadowDialog.getLatestDialog().click(R.id.avatar_upload_menu_btn_take_photo)
        val pick = shadowOf(profile).nextStartedActivityForResult
        val easyPhotos = Robolectric.buildActivity(EasyPhotosActivity::class.java, pick.intent).setup().get()
        val camera = shadowOf(easyPhotos).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val shot = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        profile.contentResolver.openOutputStream(shot)!!.use {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(easyPhotos).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(easyPhotos).resultIntent)

        val crop = shadowOf(profile).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        cropper.findViewById<View>(R.id.btn_done).performClick()
        val cropped = BitmapFactory.decodeFile(Crop.getOutput(shadowOf(cropper).resultIntent).path)
        assertEquals(40 to 40, cropped.width to cropped.height)
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).resultIntent)

        waitUntil { !F.mUser.avatarUrl.isNullOrEmpty() }
        assertEquals(StandInServer.user(phone).avatarUrl, F.mUser.avatarUrl)
        assertTrue(F.mUser.avatarUrl!!.startsWith(F.stApiDomain + "/emmoDiary/file/imageView/"))
        val loader = ImageLoader.getInstance()
        val avatar = profile.findViewById<ImageView>(R.id.profile_img_avatar)
        fun shown() = loader.getLoadingUriForView(avatar)
            ?: loader.memoryCache.keys().firstOrNull { it.startsWith(F.mUser.avatarUrl!!) }
        waitUntil { shown() != null }
        assertTrue(shown()!!.startsWith(F.mUser.avatarUrl + "_"))
    }

    @Test
    fun nicknameAndMottoAreChangedOnTheServerAndShownAndAnEmptyMottoIsRefused() {
        startServer()
        val profile = answeredProfile()
        profile.get().findViewById<View>(R.id.profile_ll_nickname).performClick()
        val nickname = profile.get().next(EditNicknameActivity::class.java)
        nickname.findViewById<EditText>(R.id.edit_nickname_et_nickname).setText("Ann Lee")
        nickname.findViewById<View>(R.id.edit_nickname_btn_submit).performClick()
        waitUntil { nickname.isFinishing }

        profile.get().findViewById<View>(R.id.profile_ll_motto).performClick()
        val motto = profile.get().next(EditMottoActivity::class.java)
        motto.findViewById<View>(R.id.edit_motto_btn_submit).performClick()
        idle(1000)
        assertFalse(motto.isFinishing)
        assertEquals("", StandInServer.user(phone).personalSignature)
        motto.findViewById<EditText>(R.id.edit_motto_et_motto).setText("Day by day")
        motto.findViewById<View>(R.id.edit_motto_btn_submit).performClick()
        waitUntil { motto.isFinishing }
        assertEquals("Day by day", StandInServer.user(phone).personalSignature)

        profile.pause().resume()
        assertEquals("Ann Lee", profile.get().findViewById<TextView>(R.id.profile_tv_nickname).text.toString())
        assertEquals("Day by day", profile.get().findViewById<TextView>(R.id.profile_tv_motto).text.toString())
        val stored = F.fromJson(F.getString("sp_user_info", ""), User::class.java)
        assertEquals("Day by day", stored.personalSignature)
        assertEquals(F.mUser.nickname, stored.nickname)
    }

    @Test
    fun signOutEndsTheSessionAndResetsTheStoredUser() {
        startServer()
        val profile = answeredProfile().get()
        profile.findViewById<View>(R.id.profile_btn_sign_out).performClick()
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.profile_ll_confirm_sign_out).visibility)
        profile.findViewById<View>(R.id.profile_btn_confirm_sign_out).performClick()
        waitUntil { profile.isFinishing }
        assertFalse(F.isLogin())
        assertNull(F.headers["token"])
        val stored = F.fromJson(F.getString("sp_user_info", ""), User::class.java)
        assertFalse(stored.isLogin)
        assertNull(stored.userId)
    }

    @Test
    fun withNoServerTheVipScreenDropsItsLoadingAndShowsNoPlans() {
        val main = moreTab()
        main.findViewById<View>(R.id.more_btn_choose_sound_effect).performClick()
        val vip = Robolectric.buildActivity(VipActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val loading = ShadowDialog.getShownDialogs().filterIsInstance<LoadingDialog>().distinct().single()
        waitUntil { !loading.isShowing }
        assertFalse(loading.isShowing)
        assertNotEquals("¥28", vip.findViewById<TextView>(R.id.vip_tv_one_year_price).text.toString())
    }

    @Test
    fun vipScreenShowsTheServersPlansAndMyVipState() {
        startServer()
        val main = signedInMoreTab()
        val vip = vipScreen(main)
        with(vip.get()) {
            assertEquals("Permanent VIP", findViewById<TextView>(R.id.vip_tv_permanent).text.toString())
            assertEquals("¥98", findViewById<TextView>(R.id.vip_tv_permanent_price).text.toString())
            assertEquals("One-year VIP", findViewById<TextView>(R.id.vip_tv_one_year).text.toString())
            assertEquals(View.VISIBLE, findViewById<View>(R.id.vip_ll_vip_type).visibility)
            assertEquals(View.GONE, findViewById<View>(R.id.vip_ll_vip_now).visibility)
        }
        StandInServer.makeVip(phone, "1")
        profile(main) { F.mUser.isVip_2 }
        vip.pause().resume()
        with(vip.get()) {
            assertEquals(View.GONE, findViewById<View>(R.id.vip_ll_vip_type).visibility)
            assertEquals(View.VISIBLE, findViewById<View>(R.id.vip_ll_vip_now).visibility)
            assertEquals(getString(R.string.permanent_vip), findViewById<TextView>(R.id.vip_tv_vip_now).text.toString())
        }
    }

    @Test
    fun weChatPayAfterPhoneLoginOnTheVipScreenMakesAnOrderThatEndsUnpaid() {
        startServer()
        val vip = vipScreen(moreTab())
        vip.get().findViewById<View>(R.id.vip_btn_buy).performClick()
        loginByPhone()
        vip.get().findViewById<View>(R.id.vip_btn_buy).performClick()
        waitUntil { StandInServer.orders().isNotEmpty() && !ShadowDialog.getLatestDialog().isShowing }
        val order = StandInServer.orders().single()
        assertEquals("wechat", order.payMethod)
        assertEquals("201", order.goodsId)
        assertEquals(F.mUser.userId, order.userId)

        vip.pause().resume()
        assertEquals(0, ShadowToast.shownToastCount())
        val resp = PayResp().apply { errCode = BaseResp.ErrCode.ERR_COMM }
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, weChatAnswers(resp, ".wxapi.WXPayEntryActivity")).setup().get()
        idle()
        assertTrue(entry.isFinishing)
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(vip.get().getString(R.string.pay_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(F.mUser.isVip_2)
        assertEquals("unpaid", StandInServer.orders().single().state)
    }

    @Test
    fun alipayMakesAnOrderThatEndsUnpaid() {
        startServer()
        val vip = vipScreen(signedInMoreTab()).get()
        vip.findViewById<View>(R.id.vip_rb_alipay).performClick()
        vip.findViewById<View>(R.id.vip_ll_permanent).performClick()
        vip.findViewById<View>(R.id.vip_btn_buy).performClick()
        waitUntil("the payment's answer") { ShadowToast.shownToastCount() > 0 }
        val order = StandInServer.orders().single()
        assertEquals("alipay", order.payMethod)
        assertEquals("101", order.goodsId)
        assertEquals(vip.getString(R.string.pay_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(F.mUser.isVip_2)
    }
}
