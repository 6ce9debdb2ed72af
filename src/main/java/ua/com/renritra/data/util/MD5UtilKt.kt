/*
 * Extension forms of MD5Util.asMd5 for strings and other character sequences, returning an empty
 * string for empty input.
 */
package ua.com.renritra.data.util

import android.text.TextUtils

fun String.asMD5(): String {
    if (TextUtils.isEmpty(this)) {
        return ""
    } else {
        return MD5Util.getMd5(this)
    }
}

fun CharSequence.asMD5(): String {
    if (TextUtils.isEmpty(this)) {
        return ""
    } else {
        return MD5Util.getMd5(this.toString())
    }
}
