/*
 * Routes app logging through Timber and sends errors to Crashlytics. initLoggingCrashReporting
 * must run once before any logging: it starts Fabric with Crashlytics enabled, plants a console
 * tree only in debug builds, and always plants CrashLyticsTree. The static wrappers then forward
 * to Timber. The overloads that take a tag set it just before the call, while the others leave the
 * choice of tag to the planted trees.
 */
package ua.com.renritra.lib.logs;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import timber.log.Timber;
import ua.com.renritra.lib.App;

public class Logr {
    public static void initLoggingCrashReporting(boolean isDebug, App app) {
        Fabric.with(app, new Crashlytics.Builder().core(new CrashlyticsCore.Builder()
                .disabled(false)
                .build())
                .build());
        if (isDebug) {
            Timber.plant(new Timber.DebugTree());
        }
        Timber.plant(new CrashLyticsTree());
    }

    /**
     * Timber.tag applies only to the next log call on the current thread, so the tag and log calls
     * must stay paired and in this order.
     */
    public static void i(String tag, String msg, Object... args) {
        Timber.tag(tag);
        Timber.i(msg, args);
    }

    public static void i(String tag, String msg, Throwable t, Object... args) {
        Timber.tag(tag);
        Timber.i(t, msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        Timber.tag(tag);
        Timber.e(msg, args);
    }

    public static void e(String tag, String msg, Throwable t, Object... args) {
        Timber.tag(tag);
        Timber.e(t, msg, args);
    }

    public static void w(String tag, String msg, Object... args) {
        Timber.tag(tag);
        Timber.w(msg, args);
    }

    public static void w(String tag, String msg, Throwable t, Object... args) {
        Timber.tag(tag);
        Timber.w(t, msg, args);
    }

    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void d(Throwable t, String message, Object... args) {
        Timber.d(t, message, args);
    }

    public static void i(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void i(Throwable t, String message, Object... args) {
        Timber.i(t, message, args);
    }

    public static void e(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void e(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

    /**
     * Passes an empty format so that only the throwable is logged, at error priority.
     */
    public static void e(Throwable t) {
        Timber.e(t, "");
    }

    public static void w(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void w(Throwable t, String message, Object... args) {
        Timber.w(t, message, args);
    }

    public static void wtf(String message, Object... args) {
        Timber.wtf(message, args);
    }

    public static void wtf(Throwable t, String message, Object... args) {
        Timber.wtf(t, message, args);
    }

    public static class CrashLyticsTree extends Timber.Tree {

        @Override protected void log(int level, String tag, String message, Throwable t) {
            // Only records with a throwable or at ERROR priority reach Crashlytics. For example,
            // e("Net", "timeout") arrives at level 6 and is sent as the breadcrumb "Priority-6 -->
            // Net --> timeout", while an info line without a throwable is dropped here.
            if (t != null || level == android.util.Log.ERROR) {
                Crashlytics.log("Priority-" + level + " --> " + tag + " --> " + message);
                Crashlytics.logException(t);
            }
        }
    }
}
