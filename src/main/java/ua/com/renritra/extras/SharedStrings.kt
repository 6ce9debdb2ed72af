/*
 * Shared string constants; the unspecified keys build on HOME and WORK, giving home_unspecified
 * and work_unspecified.
 */
package ua.com.renritra.extras

// general
const val SPACE = " "
const val DOTS = "..."

// saved places
const val HOME = "home"
const val WORK = "work"
const val HOME_UNSPECIFIED = "${HOME}_unspecified"
const val WORK_UNSPECIFIED = "${WORK}_unspecified"
