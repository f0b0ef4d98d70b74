// Stand-in for emmo.app.common.util.ScreenUtil from the maker's own library (emmo.app.common),
// which no registry serves: the display size in pixels.
package emmo.app.common.util;

import android.content.Context;

public class ScreenUtil {

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
