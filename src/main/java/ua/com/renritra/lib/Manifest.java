/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package ua.com.renritra.lib;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "ua.com.renritra.permission.C2D_MESSAGE";
    }
}
