/*
 * Static resource lookups that read everything through the application-wide context from
 * OriginalityApplication.getContext(), so they need no Context argument; only dip2px(Context,
 * float), px2dp and getWidgetResId use the caller's context instead. Name-based lookups resolve an
 * identifier by name and resource type within the app's own package.
 */
package org.alvelia.util;

import android.content.Context;

import org.alvelia.OriginalityApplication;

/**
 * 获取资源的工具类
 * <p/>
 */
public class ResUtil {


    public static String getString(int $res) {
        return OriginalityApplication.getContext().getResources().getString($res);
    }

    /**
     * 获取占位符的值
     *
     * @param $res      字符串
     * @param $formatArgs 占位符
     * @return 带占位符的字符
     */
    public static String getFormatString(int $res, Object... $formatArgs) {
        // The format arguments fill the placeholders of the string resource, as in String.format.
        return OriginalityApplication.getContext().getResources().getString($res, $formatArgs);
    }

    public static int getColor(int $res) {
        return OriginalityApplication.getContext().getResources().getColor($res);
    }

    /**
     * getDimensionPixelSize rounds to whole pixels, and a non-zero size gives at least 1, whereas
     * getDimensionPixelOffset below truncates.
     */
    public static int getDimens(int $res) {
        return OriginalityApplication.getContext().getResources().getDimensionPixelSize($res);
    }

    public static int getDimensOffset(int $res) {
        return OriginalityApplication.getContext().getResources().getDimensionPixelOffset($res);
    }

    /**
     * getIdentifier returns 0 when no resource of that name and type exists, so callers should
     * check for 0 before using the id.
     */
    public static int getDrawableId(String $name) {
        return OriginalityApplication.getContext().getResources().getIdentifier($name, "drawable", OriginalityApplication.getContext().getPackageName());
    }

    public static int getMipmapId(String $name) {
        return OriginalityApplication.getContext().getResources().getIdentifier($name, "mipmap", OriginalityApplication.getContext().getPackageName());
    }

    public static int getStringId(String $name) {
        return OriginalityApplication.getContext().getResources().getIdentifier($name, "string", OriginalityApplication.getContext().getPackageName());
    }

    public static int getRawId(String resName) {
        return OriginalityApplication.getContext().getResources().getIdentifier(resName, "raw", OriginalityApplication.getContext().getPackageName());
    }

    public static String[] getStringArrays(int $res) {
        return OriginalityApplication.getContext().getResources().getStringArray($res);
    }

    /**
     * px = dip * scale + 0.5f
     * scale: 屏幕密度(density)
     */
    public static int dip2px(Context context, float dipValue) {
        // Adding 0.5 before the int cast rounds to nearest: at density 2.0, 10.3dp gives 20.6 +
        // 0.5 = 21.1, cast to 21.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Same conversion as above, but the density comes from the application context.
     */
    public static int dip2px(float dipValue) {
        float scale = OriginalityApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Inverse of dip2px with the same rounding: 45px at density 3.0 gives 15.0 + 0.5 = 15.5, cast
     * to 15.
     */
    public static int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Looks up a view id by its name, returning 0 when no id of that name exists.
     */
    public static int getWidgetResId(Context context,String widgetName){
        return context.getResources().getIdentifier(widgetName, "id", context.getPackageName());
    }
}
