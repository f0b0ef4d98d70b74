/*
 * Wraps text or keywords in HTML red font tags, puts a custom typeface on every TextView in a view
 * tree, swaps the platform monospace typeface by reflection, and maps font sizes to dimension
 * resources. applyFont walks the tree recursively and takes each typeface from FontCache with the
 * same path and asset flag.
 */
package com.drararen.dbbq.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drararen.dbbq.R;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FontHelper {


    public static String addHtmlRedFlag(String str) {
        String TAG_HEAD_RED = "<font color=\"red\">";
        String TAG_END_RED = "</font>";
        String content = TAG_HEAD_RED + str + TAG_END_RED;
        return content;
    }

    public static String keywordMadeRed(String sourceString, String keyWord) {
        String result = "";
        // A null or blank source gives ""; a null or blank keyword returns the source unchanged.
        if (null == sourceString || "".equals(sourceString.trim())) {
            return result;
        }
        if (null != keyWord && !"".equals(keyWord.trim())) {
            String part1 = "<font color=\"red\">";
            String part2 = "</font>";
            // Pattern.quote and quoteReplacement keep the match and the inserted text literal, so
            // "a+b" or "$1" is marked exactly as typed. Every case-sensitive occurrence is
            // wrapped.
            String tempSearchString = keyWord;
            // 标签添加到原字符串，关键字按字面匹配
            result = sourceString.replaceAll(Pattern.quote(tempSearchString),
                    Matcher.quoteReplacement(part1 + tempSearchString + part2));
        } else {
            result = sourceString;
        }
        return result;
    }


    public static void applyFont(final View root, final String fontPath, final boolean isAsset) {
        // A null root also ends the recursion for a missing child; an empty path does nothing.
        if (root == null || TextUtils.isEmpty(fontPath))
            return;

        if (root instanceof TextView) {
            TextView textView = (TextView) root;
            // Keeps the view's existing style, such as bold, so only the font family changes.
            int typefaceStyle = Typeface.NORMAL;
            if (textView.getTypeface() != null) {
                typefaceStyle = textView.getTypeface().getStyle();
            }
            textView.setTypeface(FontCache.get(root.getContext(), fontPath, isAsset), typefaceStyle);
        } else if (root instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) root;
            // Depth-first over all children. Views that are neither a TextView nor a ViewGroup are
            // left alone.
            for (int i = 0; i < viewGroup.getChildCount(); i++)
                applyFont(viewGroup.getChildAt(i), fontPath, isAsset);
        }
    }


    public static void applyFont(Activity context, final String fontPath, boolean isAsset) {
        // Has an effect only after setContentView; before that the content frame has no child and
        // the root is null.
        applyFont(getRootView(context), fontPath, isAsset);
    }

    public static Typeface createTypeface(Context context, String fontPath) {
        return Typeface.createFromAsset(context.getAssets(), fontPath);
    }

    public static Typeface createTypeface(String fontPath) {
        return Typeface.createFromFile(fontPath);
    }

    public static View getRootView(Activity context) {
        // The first child of the content frame is the layout passed to setContentView.
        return ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static void replaceSystemDefaultFont(final Context context, final String fontPath) {
        // Replaces only Typeface.MONOSPACE, so only views that use the monospace family pick up
        // the asset font.
        replaceTypefaceField("MONOSPACE", createTypeface(context, fontPath));
    }

    private static void replaceTypefaceField(String fieldName, Object value) {
        try {
            Field defaultField = Typeface.class.getDeclaredField(fieldName);
            defaultField.setAccessible(true);
            // The field is static, so the target object is null. A missing field or refused access
            // only prints a stack trace and leaves the typeface as it was.
            defaultField.set(null, value);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static float getDimenSizeByFontSize(Context context, int fontSize) {
        int resId;
        // Each size from 13 to 25 picks its own dimension, for example 16 gives R.dimen.x26. Any
        // other size, such as 12 or 26, uses R.dimen.x18.
        switch (fontSize) {
            case 13:
                resId = R.dimen.x20;
                break;
            case 14:
                resId = R.dimen.x22;
                break;
            case 15:
                resId = R.dimen.x24;
                break;
            case 16:
                resId = R.dimen.x26;
                break;
            case 17:
                resId = R.dimen.x28;
                break;
            case 18:
                resId = R.dimen.x30;
                break;
            case 19:
                resId = R.dimen.x32;
                break;
            case 20:
                resId = R.dimen.x34;
                break;
            case 21:
                resId = R.dimen.x36;
                break;
            case 22:
                resId = R.dimen.x38;
                break;
            case 23:
                resId = R.dimen.x40;
                break;
            case 24:
                resId = R.dimen.x42;
                break;
            case 25:
                resId = R.dimen.x44;
                break;
            default:
                // default size
                resId = R.dimen.x18;
        }
        // getDimensionPixelSize rounds the dimension to whole pixels; the int is then widened to
        // float.
        return context.getResources().getDimensionPixelSize(resId);
    }
}
