/*
 * Drives the theme and colour-palette screens through the More tab under Robolectric. After each
 * tap it checks three things: the in-memory setting in PrefSet, the copy saved in storage, and the
 * colours that the still-open MainActivity repaints. openFromMore starts MainActivity, follows the
 * intent it starts into the chosen screen and returns both, so a test acts on one screen and
 * checks the other. Paid options depend on F.mUser.isVip_2. Tests first tap with the flag off,
 * expect VipActivity to be launched and nothing to change, then set the flag and tap again.
 */
package com.drararen.dbbq

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.activity.AddTaskActivity
import com.drararen.dbbq.activity.ColorBarActivity
import com.drararen.dbbq.activity.MainActivity
import com.drararen.dbbq.activity.ThemeActivity
import com.drararen.dbbq.activity.VipActivity
import com.drararen.dbbq.constants.ColorBar
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.ThemeOption
import com.drararen.dbbq.view.easyphotos.ui.EasyPhotosActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

class ThemeTest : AppTestBase() {

    /**
     * Returns the still-open MainActivity together with the screen that the More row launched. The
     * screen is built from the captured intent, so it gets the same extras as a real launch, and
     * idle() then runs the work setup() posted.
     */
    private fun openFromMore(rowId: Int): Pair<MainActivity, Activity> {
        val main = startMain().get()
        main.findViewById<View>(R.id.main_rb_more).performClick()
        idle()
        main.findViewById<View>(rowId).performClick()
        val intent = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        idle()
        return main to screen
    }

    /**
     * Finds a child view in the row at an adapter position; the !! fails the test if that row has
     * not been laid out.
     */
    private fun item(rv: RecyclerView, position: Int, id: Int): View =
        rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)

    /**
     * Reads the solid fill of a GradientDrawable background. Any other background type, or a
     * drawable with no colour set, throws here instead of failing an equality check.
     */
    private fun colorOf(view: View) = (view.background as GradientDrawable).color!!.defaultColor

    /**
     * Both the tab bar and the first More block are expected in the theme colour lightened by 0.2,
     * so a theme applied only on the theme screen fails here.
     */
    private fun assertOpenScreensShow(main: MainActivity, theme: ThemeOption) {
        assertEquals(theme.lighten(0.2f), colorOf(main.findViewById(R.id.main_tab_rg)))
        assertEquals(theme.lighten(0.2f), colorOf(main.findViewById(R.id.more_ll_block_1)))
    }

    /**
     * Reads the theme back from the JSON stored under "selected_theme_op", so assertions cover
     * what was persisted, not only PrefSet.mThemeOp.
     */
    private fun storedTheme() = F.fromJson(F.getString("selected_theme_op", "")!!, ThemeOption::class.java)

    /**
     * Clicks the option's content view at that position, then lets queued work run so the choice
     * is applied before any assertion.
     */
    private fun tapTheme(screen: Activity, rvId: Int, position: Int) {
        item(screen.findViewById(rvId), position, R.id.item_theme_option_sl_content).performClick()
        idle()
    }

    @Test
    fun gridThemeIsFreeAndRecoloursOpenScreens() {
        // Grid position 2 must apply with the VIP flag never set.
        val (main, screen) = openFromMore(R.id.more_ll_theme)
        tapTheme(screen, R.id.theme_rv_grid, 2)
        val chosen = ThemeOption.gridThemes[2]
        assertEquals(chosen.bgColor, PrefSet.mThemeOp.bgColor)
        assertEquals(chosen.bgColor, storedTheme().bgColor)
        assertOpenScreensShow(main, chosen)
    }

    @Test
    fun solidAndPhotoThemesAreForVipOnly() {
        val (main, screen) = openFromMore(R.id.more_ll_theme)
        // The photo themes load asynchronously, and PrefSet.mThemePhotoList[0] is used later as
        // the expected value, so the list must be filled first.
        waitUntil { PrefSet.mThemePhotoList.isNotEmpty() }
        val before = PrefSet.mThemeOp
        // Without VIP, tapping a solid theme must open VipActivity and leave the current theme
        // equal to the one saved before.
        tapTheme(screen, R.id.theme_rv_solid, 0)
        assertEquals(VipActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals(before, PrefSet.mThemeOp)

        // The flag is set on the shared user object in the same process, so the already-open theme
        // screen sees it on the next tap.
        F.mUser.isVip_2 = true
        tapTheme(screen, R.id.theme_rv_solid, 1)
        assertEquals(ThemeOption.getSolidThemes()[1].bgColor, storedTheme().bgColor)
        assertOpenScreensShow(main, ThemeOption.getSolidThemes()[1])

        tapTheme(screen, R.id.theme_rv_photo, 0)
        val photo = PrefSet.mThemePhotoList[0]
        assertEquals(photo.bgImgRes, storedTheme().bgImgRes)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.theme_photo_bg).visibility)
        assertOpenScreensShow(main, photo)
    }

    @Test
    fun ownPhotoBecomesTheBackground() {
        val (main, screen) = openFromMore(R.id.more_ll_theme)
        // The custom-background button opens the album. The test plays both result hops: the
        // album's own picker returns a file Uri, and then the album's result is delivered back to
        // the theme screen against the intent that started the album.
        screen.findViewById<View>(R.id.theme_btn_custom_bg).performClick()
        val albumIntent = shadowOf(screen).nextStartedActivity
        val album = Robolectric.buildActivity(EasyPhotosActivity::class.java, albumIntent).setup().get()
        val png = File(screen.cacheDir, "picked.png")
        // A 40x40 image filled with one colour means any sampled pixel is rgb(48, 96, 200), which
        // is what the test expects as the derived bgColor.
        val image = BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB)
        image.graphics.apply { color = java.awt.Color(48, 96, 200); fillRect(0, 0, 40, 40) }
        ImageIO.write(image, "png", png)
        shadowOf(album).receiveResult(shadowOf(album).nextStartedActivity, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(png)))
        shadowOf(screen).receiveResult(albumIntent, shadowOf(album).resultCode, shadowOf(album).resultIntent)
        // The picked image is expected at a fixed file name in the image folder. The theme is not
        // updated synchronously, so the test polls until PrefSet holds that path.
        val path = File(F.imgFolder, "CustomBackgroundPhoto").absolutePath
        waitUntil { PrefSet.mThemeOp.customBgPath == path }
        assertEquals(path, storedTheme().customBgPath)
        assertEquals(Color.rgb(48, 96, 200), PrefSet.mThemeOp.bgColor)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.theme_photo_bg).visibility)
        assertOpenScreensShow(main, PrefSet.mThemeOp)
    }

    /**
     * Selects the first preset in the latest AlertDialog and confirms with the positive button;
     * the tests expect that first preset to be "#F44336".
     */
    private fun pickFirstPresetAndOk() {
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<RecyclerView>(R.id.recycler)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun paletteColourIsChangedAndAddedByVipOnly() {
        val (_, screen) = openFromMore(R.id.more_ll_color_bar)
        val rv = screen.findViewById<RecyclerView>(R.id.color_bar_rv_data)
        // Position 3 is an existing colour, and tapping it opens the picker for that slot.
        item(rv, 3, R.id.item_color_bar_cv_color).performClick()
        pickFirstPresetAndOk()
        assertEquals("#F44336", ColorBar.mColorHexList[3])
        // The whole list is stored as JSON under "color_list", so after every change the stored
        // string must equal the list serialised again.
        assertEquals(F.toJson(ColorBar.mColorHexList), F.getString("color_list", ""))

        val size = ColorBar.mColorHexList.size
        // The add button is the row after the last colour, at adapter position size. Without VIP
        // it must open VipActivity and leave the list size unchanged.
        item(rv, size, R.id.item_color_bar_btn_add).performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertEquals(size, ColorBar.mColorHexList.size)
        F.mUser.isVip_2 = true
        item(rv, size, R.id.item_color_bar_btn_add).performClick()
        pickFirstPresetAndOk()
        assertEquals(size + 1, ColorBar.mColorHexList.size)
        assertEquals("#F44336", ColorBar.mColorHexList[size])
        assertEquals(F.toJson(ColorBar.mColorHexList), F.getString("color_list", ""))
    }

    @Test
    fun paletteColourIsDeletedAndDefaultsComeBack() {
        val (_, screen) = openFromMore(R.id.more_ll_color_bar)
        val rv = screen.findViewById<RecyclerView>(R.id.color_bar_rv_data)
        val second = ColorBar.mColorHexList[1]
        item(rv, 1, R.id.item_color_bar_cv_color).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.color_menu_btn_delete).performClick()
        idle()
        // The test assumes the list starts as the defaults, so one delete leaves defaults.size - 1
        // colours and moves the next colour into position 1.
        assertEquals(ColorBar.defaultColors.size - 1, ColorBar.mColorHexList.size)
        assertNotEquals(second, ColorBar.mColorHexList[1])
        assertEquals(F.toJson(ColorBar.mColorHexList), F.getString("color_list", ""))

        // Restoring the defaults takes two taps, original and then ok. Afterwards the adapter
        // holds every default plus the add row.
        screen.findViewById<View>(R.id.color_bar_btn_original).performClick()
        screen.findViewById<View>(R.id.color_bar_btn_ok).performClick()
        assertEquals(ColorBar.defaultColors, ColorBar.mColorHexList)
        assertEquals(F.toJson(ColorBar.defaultColors), F.getString("color_list", ""))
        assertEquals(ColorBar.defaultColors.size + 1, rv.adapter!!.itemCount)
    }

    @Test
    fun theLastPaletteColourIsKeptSoTheAddScreenStillOpens() {
        val (_, screen) = openFromMore(R.id.more_ll_color_bar)
        val rv = screen.findViewById<RecyclerView>(R.id.color_bar_rv_data)
        // Deletes position 0 once per default. With n defaults, n - 1 deletes succeed and the last
        // one is refused with the keep_one_color toast, which leaves one colour.
        repeat(ColorBar.defaultColors.size) {
            item(rv, 0, R.id.item_color_bar_cv_color).performLongClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.color_menu_btn_delete).performClick()
            idle()
        }
        assertEquals(1, ColorBar.mColorHexList.size)
        assertEquals(screen.getString(R.string.keep_one_color), ShadowToast.getTextOfLatestToast())
        // Building AddTaskActivity afterwards checks that the screen still sets up when the
        // palette has a single colour.
        Robolectric.buildActivity(AddTaskActivity::class.java).setup()
    }
}
