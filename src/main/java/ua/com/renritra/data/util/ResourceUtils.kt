/*
 * Android resource helpers: building an android.resource URI that points at a raw resource, and
 * parsing HTML text into a Spanned on any API level.
 */
package ua.com.renritra.data.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.annotation.RawRes

object ResourceUtils {

    fun getUriForRaw(context: Context, @RawRes resource: Int): Uri {
        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resource")
    }

    fun toHtmlSpanned(source: String): Spanned {
        val spanned: Spanned
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            spanned = Html.fromHtml(source)
        }
        return spanned
    }
}
