/*
 * Static helpers that turn Build and DisplayMetrics values into short text describing the device,
 * plus a check for one exact manufacturer and model pair. The string from getDensityString is
 * meant to be passed as the second argument of getDeviceResolution.
 */
package ua.com.renritra.lib.features.shared.misc;

import android.os.Build;
import android.util.DisplayMetrics;

import ua.com.renritra.lib.features.shared.utils.TextUtils;

public class DeviceInfoHelper {

    public static boolean isMeizuPro6() {
        return Build.MANUFACTURER.equalsIgnoreCase("meizu")
                && Build.MODEL.equalsIgnoreCase("PRO 6");
    }

    public static String getDeviceName() {
        // Manufacturer and model each go through TextUtils.truncateAt with a limit of 20 before
        // being joined with a slash, which keeps the result short for unusually long values.
        return TextUtils.format("%s/%s", TextUtils.truncateAt(Build.MANUFACTURER, 20),
                TextUtils.truncateAt(Build.MODEL, 20));
    }

    public static String getDensityString(DisplayMetrics metrics) {
        String density;
        // Standard density buckets map to their resource qualifier names; any other value, such as
        // 420, falls to the default and comes back as the bare number "420".
        switch (metrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW -> density = "ldpi";
            case DisplayMetrics.DENSITY_MEDIUM -> density = "mdpi";
            case DisplayMetrics.DENSITY_TV -> density = "tvdpi";
            case DisplayMetrics.DENSITY_HIGH -> density = "hdpi";
            case DisplayMetrics.DENSITY_XHIGH -> density = "xhdpi";
            case DisplayMetrics.DENSITY_XXHIGH -> density = "xxhdpi";
            case DisplayMetrics.DENSITY_XXXHIGH -> density = "xxxhdpi";
            default -> density = String.valueOf(metrics.densityDpi);
        }
        return density;
    }

    public static String getDeviceResolution(DisplayMetrics metrics, String densityString) {

        // Height is written before width, so a 1080 by 1920 portrait screen at DENSITY_XXHIGH
        // gives "1920x1080/480dpi (xxhdpi)".
        return TextUtils.format("%s/%s", metrics.heightPixels + "x" + metrics.widthPixels,
                metrics.densityDpi + "dpi (" + densityString + ")");
    }
}
