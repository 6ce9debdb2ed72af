/*
 * Resource and text helpers: HTML to Spanned across API levels, plural strings, and
 * android.resource URIs for raw resources.
 */
package app.text

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.annotation.PluralsRes
import androidx.annotation.RawRes

object ResourceHelper {

	@Suppress("DEPRECATION")
	fun toSpanned(source: String): Spanned {
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
		} else {
			Html.fromHtml(source)
		}
	}

	fun getPluralString(context: Context, @PluralsRes resId: Int, quantity: Int): String {
		// The quantity is passed twice: once to choose the plural form and once as the format
		// argument that fills its placeholder.
		return context.resources.getQuantityString(resId, quantity, quantity)
	}

	fun getRawResourceUri(context: Context, @RawRes resource: Int): Uri {
		return Uri.parse("android.resource://" + context.packageName + "/" + resource)
	}
}
