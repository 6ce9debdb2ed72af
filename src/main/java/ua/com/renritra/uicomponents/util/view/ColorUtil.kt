/*
 * Maps a Boolean flag to a color resource id, not a resolved color, for enabled and hint states.
 */
package ua.com.renritra.uicomponents.util.view

import ua.com.renritra.uicomponents.R

fun Boolean.getColorForEnable(): Int = if (this) {
  R.color.graphite
} else {
  R.color.iconAndSeparator
}

fun Boolean.getColorForHint(): Int = if (this) {
  R.color.subtitle
} else {
  R.color.graphite
}
