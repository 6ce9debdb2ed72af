/*
 * Maps each lowercase vehicle color name to a display string resource and two color resources, one
 * for the top of a car and one for its sides. The companion lookups lowercase the input and
 * compare it with each entry's value. An unknown name yields YELLOW from one lookup and 0 from the
 * other, so callers of the second must treat 0 as no match.
 */
package ua.com.renritra.util

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import ua.com.renritra.R

/**
 * value is the lowercase key that the companion lookups match against; the other three fields are
 * resource ids.
 */
enum class VehicleColor(val value: String, @StringRes val nameStringRes: Int, @ColorInt val colorTopRes: Int, @ColorInt val colorSidesRes: Int) {
    MAROON("maroon", R.string.vehicle_color_maroon, R.color.vehicle_maroon_top, R.color.vehicle_maroon_sides),
    BEIGE("beige", R.string.vehicle_color_beige, R.color.vehicle_beige_top, R.color.vehicle_beige_sides),
    BLACK("black", R.string.vehicle_color_black, R.color.vehicle_black_top, R.color.vehicle_black_sides),
    NAVY("navy", R.string.vehicle_color_navy, R.color.vehicle_blue_top, R.color.vehicle_blue_sides),
    BROWN("brown", R.string.vehicle_color_brown, R.color.vehicle_brown_top, R.color.vehicle_brown_sides),
    LIME("lime", R.string.vehicle_color_lime, R.color.vehicle_lime_top, R.color.vehicle_lime_sides),
    ORANGE("orange", R.string.vehicle_color_orange, R.color.vehicle_orange_top, R.color.vehicle_orange_sides),
    OLIVE("olive", R.string.vehicle_color_olive, R.color.vehicle_olive_top, R.color.vehicle_olive_sides),
    PURPLE("purple", R.string.vehicle_color_purple, R.color.vehicle_purple_top, R.color.vehicle_purple_sides),
    BLUE("blue", R.string.vehicle_color_blue, R.color.vehicle_blue_top, R.color.vehicle_blue_sides),
    FUCHSIA("fuchsia", R.string.vehicle_color_fuchsia, R.color.vehicle_fuchsia_top, R.color.vehicle_fuchsia_sides),
    TEAL("teal", R.string.vehicle_color_teal, R.color.vehicle_teal_top, R.color.vehicle_teal_sides),
    RED("red", R.string.vehicle_color_red, R.color.vehicle_red_top, R.color.vehicle_red_sides),
    SILVER("silver", R.string.vehicle_color_silver, R.color.vehicle_silver_top, R.color.vehicle_silver_sides),
    AQUA("aqua", R.string.vehicle_color_aqua, R.color.vehicle_aqua_top, R.color.vehicle_aqua_sides),
    WHITE("white", R.string.vehicle_color_white, R.color.vehicle_white_top, R.color.vehicle_white_sides),
    GREEN("green", R.string.vehicle_color_green, R.color.vehicle_green_top, R.color.vehicle_green_sides),
    GRAY("gray", R.string.vehicle_color_gray, R.color.vehicle_gray_top, R.color.vehicle_gray_sides),
    YELLOW("yellow", R.string.vehicle_color_yellow, R.color.vehicle_yellow_top, R.color.vehicle_yellow_sides);

    companion object {

        /**
         * The match ignores case, so "Red" and "RED" both become "red" and return RED, while an
         * unmatched name such as "pink" falls back to YELLOW instead of null.
         */
        fun getVehicleColorByName(colorName: String): VehicleColor {
            return values().firstOrNull { it.value == colorName.lowercase() } ?: YELLOW
        }

        /**
         * Uses the same match as getVehicleColorByName but returns the entry's string resource id,
         * or 0 when nothing matches; translateColorName in VehicleUtil relies on that 0 to keep
         * the raw text.
         */
        fun getNameResByName(colorName: String): Int {
            return values().firstOrNull { it.value == colorName.lowercase() }?.nameStringRes ?: 0
        }
    }
}
