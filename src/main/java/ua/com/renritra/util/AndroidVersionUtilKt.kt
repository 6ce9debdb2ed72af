/*
 * Reports whether the device runs below Android N, API 24.
 */
package ua.com.renritra.util

import android.os.Build

fun isCanChangeAppLocale(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.N
