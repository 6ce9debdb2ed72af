/*
 * Extension functions and a static-style object that look up string resources, first through the
 * application's LokalizeProvider resources and, if that lookup throws, through the Context's own
 * resources. The Fragment variants go through requireContext, and the LocalizedStrings object
 * forwards to the extensions.
 */
package app.localization

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import localization.LokalizeProvider

/**
 * Any exception counts as a miss, including a ClassCastException when the application context does
 * not implement LokalizeProvider, and the standard getString is used instead.
 */
fun Context.getLocalizedString(@StringRes stringRes: Int): String =
    try {
        (applicationContext as LokalizeProvider).lokaliseResources.getString(stringRes)
    } catch (e: Exception) {
        getString(stringRes)
    }

/**
 * Same fallback as getLocalizedString, with formatArgs spread into both the provider lookup and
 * the fallback call.
 */
fun Context.getLocalizedFormattedString(@StringRes stringRes: Int, vararg formatArgs: Any): String =
    try {
        (applicationContext as LokalizeProvider).lokaliseResources.getString(
            stringRes,
            *formatArgs
        )
    } catch (e: Exception) {
        getString(stringRes, *formatArgs)
    }

/**
 * requireContext runs outside the try, so calling this while the fragment is not attached throws
 * an IllegalStateException instead of falling back.
 */
fun Fragment.getScreenString(@StringRes stringRes: Int): String =
    requireContext().getLocalizedString(stringRes)


fun Fragment.getFragmentString(@StringRes stringRes: Int): String =
    requireContext().getLocalizedString(stringRes)

/**
 * The short overloads differ only by arity: with format arguments the call goes to the formatted
 * lookup.
 */
fun Context.getStringL(@StringRes stringRes: Int): String = getLocalizedString(stringRes)

fun Context.getStringL(@StringRes stringRes: Int, vararg formatArgs: Any): String =
    getLocalizedFormattedString(stringRes, *formatArgs)

fun Fragment.getStringL(@StringRes stringRes: Int): String = requireContext().getLocalizedString(stringRes)

/**
 * The same lookups for callers that name them through LocalizedStrings.
 */
object LocalizedStrings {
    // JvmStatic lets Java callers invoke these as static methods on LocalizedStrings without going
    // through INSTANCE.
    @JvmStatic
    fun getLocalizedString(context: Context, @StringRes stringRes: Int): String =
        context.getLocalizedString(stringRes)

    @JvmStatic
    fun getLocalizedFormattedString(context: Context, @StringRes stringRes: Int, vararg formatArgs: Any): String =
        context.getLocalizedFormattedString(stringRes, *formatArgs)

    @JvmStatic
    fun getScreenString(fragment: Fragment, @StringRes stringRes: Int): String = fragment.getScreenString(stringRes)

    @JvmStatic
    fun getFragmentString(fragment: Fragment, @StringRes stringRes: Int): String = fragment.getFragmentString(stringRes)

    @JvmStatic
    fun getString(context: Context, @StringRes stringRes: Int): String = context.getLocalizedString(stringRes)

    // Fragment overload of getString; it resolves through getScreenString, so it needs an attached
    // fragment.
    @JvmStatic
    fun getString(fragment: Fragment, @StringRes stringRes: Int): String = fragment.getScreenString(stringRes)

    @JvmStatic
    fun getContextString(context: Context, @StringRes stringRes: Int): String = context.getLocalizedString(stringRes)

    @JvmStatic
    fun get(context: Context, @StringRes stringRes: Int): String = context.getLocalizedString(stringRes)
}
