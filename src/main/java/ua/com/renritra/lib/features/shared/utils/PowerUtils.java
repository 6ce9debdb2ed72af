/*
 * Wakes the screen for a few seconds if it is off.
 */
package ua.com.renritra.lib.features.shared.utils;

import android.content.Context;
import android.os.PowerManager;

import ua.com.renritra.lib.logs.Logr;

public class PowerUtils {

    @SuppressWarnings("deprecation")
    public static void lightUpDisplay(Context context) {
        final PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // When the screen is already on, no lock is acquired.
        boolean isScreenOn = power.isScreenOn();
        Logr.d("screen on................................." + isScreenOn);

        if (!isScreenOn) {
            // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired; the 5000 ms
            // timeout releases the lock on its own, and ON_AFTER_RELEASE keeps the screen lit
            // briefly after that.
            power.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK |
                            PowerManager.FULL_WAKE_LOCK |
                            PowerManager.ACQUIRE_CAUSES_WAKEUP |
                            PowerManager.ON_AFTER_RELEASE,
                    "MyLock").acquire(5000);

            // A partial lock keeps the CPU running for the same five seconds.
            power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock").acquire(5000);
        }
    }
}
