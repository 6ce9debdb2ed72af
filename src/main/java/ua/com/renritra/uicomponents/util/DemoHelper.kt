/*
 * Supplies constant strings as extension and top-level properties. The Fragment and Context
 * versions ignore their receiver.
 */
package ua.com.renritra.uicomponents.util

import android.content.Context
import androidx.fragment.app.Fragment

val Fragment.longText: String
    get() = ""

val Context.longText: String
    get() = ""

fun Context.getShortText(): String = ""

val title: String
    get() = "Title"
val description: String
    get() = "Description"
val text: String
    get() = "Text"
