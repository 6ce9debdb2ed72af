/*
 * Defines a fixed palette in which each entry ties a lowercase name to a title string resource and
 * to color resources for fill and text. The companion lookup turns a name from outside into the
 * matching entry's title resource, matching without regard to case. Entries are checked in
 * declaration order, and the first match wins.
 */
package ui.common

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.di2.ColorResources as ColorIds
import app.resources.ResourceIds
import java.util.Locale

/**
 * colorName is the key that findTitleRes matches against. Stored names must stay lowercase,
 * because only the query is lowercased before the comparison; an entry named "Lime" could never
 * match.
 */
enum class NamedColor(val colorName: String,
                      @StringRes val titleRes: Int,
                      @ColorRes private val colorRes: Int,
                      @ColorRes private val textColorRes: Int) {
    MAROON(colorName = "maroon", titleRes = ResourceIds.maroonTitle, colorRes = ColorIds.maroon, textColorRes = ColorIds.maroonText),
    BEIGE(colorName = "beige", titleRes = ResourceIds.beigeTitle, colorRes = ColorIds.beige, textColorRes = ColorIds.beigeText),
    BLACK(colorName = "black", titleRes = ResourceIds.blackTitle, colorRes = ColorIds.black, textColorRes = ColorIds.blackText),
    NAVY(colorName = "navy", titleRes = ResourceIds.navyTitle, colorRes = ColorIds.blue, textColorRes = ColorIds.blueText),
    BROWN(colorName = "brown", titleRes = ResourceIds.brownTitle, colorRes = ColorIds.brown, textColorRes = ColorIds.brownText),
    LIME(colorName = "lime", titleRes = ResourceIds.limeTitle, colorRes = ColorIds.lime, textColorRes = ColorIds.limeText),
    ORANGE(colorName = "orange", titleRes = ResourceIds.orangeTitle, colorRes = ColorIds.orange, textColorRes = ColorIds.orangeText),
    OLIVE(colorName = "olive", titleRes = ResourceIds.oliveTitle, colorRes = ColorIds.olive, textColorRes = ColorIds.oliveText),
    PURPLE(colorName = "purple", titleRes = ResourceIds.purpleTitle, colorRes = ColorIds.purple, textColorRes = ColorIds.purpleText),
    BLUE(colorName = "blue", titleRes = ResourceIds.blueTitle, colorRes = ColorIds.blue, textColorRes = ColorIds.blueText),
    FUCHSIA(colorName = "fuchsia", titleRes = ResourceIds.fuchsiaTitle, colorRes = ColorIds.fuchsia, textColorRes = ColorIds.fuchsiaText),
    TEAL(colorName = "teal", titleRes = ResourceIds.tealTitle, colorRes = ColorIds.teal, textColorRes = ColorIds.tealText),
    RED(colorName = "red", titleRes = ResourceIds.redTitle, colorRes = ColorIds.red, textColorRes = ColorIds.redText),
    SILVER(colorName = "silver", titleRes = ResourceIds.silverTitle, colorRes = ColorIds.silver, textColorRes = ColorIds.silverText),
    AQUA(colorName = "aqua", titleRes = ResourceIds.aquaTitle, colorRes = ColorIds.aqua, textColorRes = ColorIds.aquaText),
    WHITE(colorName = "white", titleRes = ResourceIds.whiteTitle, colorRes = ColorIds.white, textColorRes = ColorIds.whiteText),
    GREEN(colorName = "green", titleRes = ResourceIds.greenTitle, colorRes = ColorIds.green, textColorRes = ColorIds.greenText),
    GRAY(colorName = "gray", titleRes = ResourceIds.grayTitle, colorRes = ColorIds.gray, textColorRes = ColorIds.grayText),
    YELLOW(colorName = "yellow", titleRes = ResourceIds.yellowTitle, colorRes = ColorIds.yellow, textColorRes = ColorIds.yellowText);

    companion object {
        /**
         * Lowercases the query with Locale.ROOT so the match does not depend on the device
         * language. It then returns the titleRes of the first entry whose name is equal. For
         * example, "LIME" becomes "lime", which matches LIME and returns ResourceIds.limeTitle.
         */
        @StringRes
        fun findTitleRes(colorName: String): Int {
            values().forEach {
                if (it.colorName == colorName.lowercase(Locale.ROOT)) {
                    return it.titleRes
                }
            }
            // An unknown name gives 0, which is never a valid Android resource id, so callers must
            // check for 0 before resolving the result as a string.
            return 0
        }
    }
}
