package app.localization

import android.content.Context
import androidx.annotation.StringRes
import app.ui.base.BaseDialogFragment
import kh.BaseFragment

/**
 * Any failure, including an application context that is not a LokaliseResourcesProvider, falls
 * back to the context's own resources.
 */
fun Context.getLocalizedString(@StringRes stringRes: Int): String =
    try {
        (applicationContext as LokaliseResourcesProvider).resources.getString(stringRes)
    } catch (e: Exception) {
        getString(stringRes)
    }

/**
 * Same fallback as getLocalizedString, with the format arguments passed on to both lookups.
 */
fun Context.getLocalizedFormattedString(@StringRes stringRes: Int, vararg formatArgs: Any): String =
    try {
        (applicationContext as LokaliseResourcesProvider).resources.getString(
            stringRes,
            *formatArgs
        )
    } catch (e: Exception) {
        getString(stringRes, *formatArgs)
    }

/**
 * requireContext throws if the fragment is not attached.
 */
fun BaseFragment.getScreenString(@StringRes stringRes: Int): String =
    requireContext().getLocalizedString(stringRes)


fun BaseDialogFragment.getFragmentString(@StringRes stringRes: Int): String =
    requireContext().getLocalizedString(stringRes)
