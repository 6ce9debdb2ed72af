/*
 * Lists the help actions. Each pairs a drawable icon with a title string, and all three take the
 * shared default color resource because none passes its own.
 */
package app.address

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.di2.ColorResources
import app.di2.DrawableIds
import app.di2.StringIds

enum class HelpAction(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int, @ColorRes val colorRes: Int = ColorResources.helpActionColor) {
    Insurance(DrawableIds.insuranceIcon, StringIds.insuranceTitle),
    Support(DrawableIds.supportIcon, StringIds.supportTitle),
    ReportAccident(DrawableIds.reportAccidentIcon, StringIds.reportAccidentTitle)
}
