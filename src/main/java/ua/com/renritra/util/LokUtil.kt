/*
 * Resolves strings through the application's LokalizeProvider resources. If the application
 * context is not a LokalizeProvider or the lookup throws, it falls back to the platform resources.
 * The same path serves format arguments, TextCellView text and Fragments.
 */
package ua.com.renritra.util

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import localization.LokalizeProvider
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

/**
 * Falls back to the platform resources if the application is not a LokalizeProvider or the localised lookup
 * throws.
 */
fun Context.getStringL(@StringRes stringRes: Int): String {
    return try {
        val ctx = applicationContext
        val resources = (ctx as LokalizeProvider).lokaliseResources
        resources.getString(stringRes)
    } catch (e: Exception) {
        getString(stringRes)
    }
}

fun Context.getStringL(@StringRes stringRes: Int, vararg formatArgs: Any): String {
    return try {
        val ctx = applicationContext
        val resources = (ctx as LokalizeProvider).lokaliseResources
        resources.getString(stringRes, *formatArgs)
    } catch (e: Exception) {
        getString(stringRes, *formatArgs)
    }
}

fun TextCellView.setTextL(@StringRes stringRes: Int) {
    text = context.getStringL(stringRes)
}

/**
 * The !! throws NullPointerException when the Fragment is not attached.
 */
fun Fragment.getStringL(@StringRes stringRes: Int): String = context!!.getStringL(stringRes)
