/*
 * Holds the navigation menu mode constants and the annotation that limits int parameters to them;
 * the class cannot be instantiated.
 */
package ua.com.renritra.lib.features.shared.utils;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NavMenuUtils {

    /**
     * Each mode is a distinct power of two.
     */
    public static final int NAVMENU_MODE_STANDARD = 1;
    public static final int NAVMENU_MODE_ANONYM = 2;
    public static final int NAVMENU_MODE_TOP = 4;
    public static final int NAVMENU_MODE_TOP_MUTABLE = 8;
    public static final int NAVMENU_MODE_FOOTER = 16;

    public NavMenuUtils() throws InstantiationException {
        throw new InstantiationException("This clss is not for instantiation");
    }

    /**
     * Without flag=true, lint accepts only a single listed value, not an OR of several; SOURCE
     * retention drops the annotation after compiling.
     */
    @IntDef({NAVMENU_MODE_STANDARD, NAVMENU_MODE_ANONYM,
            NAVMENU_MODE_TOP, NAVMENU_MODE_TOP_MUTABLE, NAVMENU_MODE_FOOTER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NavigationMenuMode {
    }
}
