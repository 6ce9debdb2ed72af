// Stands in for Fabric (io.fabric.sdk.android, Fabric's own repository, not served): there is no
// Fabric service, so with() only keeps the kits it was given for the process.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class Fabric {
    private static List<Kit> kits;

    public static synchronized void with(Context context, Kit... started) {
        kits = Arrays.asList(started);
    }
}
