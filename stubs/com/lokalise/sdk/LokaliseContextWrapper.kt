// Stands in for the Lokalise SDK's LokaliseContextWrapper: wraps a context so that its resources
// follow the locale set through Lokalise.setLocale.
package com.lokalise.sdk

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration

object LokaliseContextWrapper {
    @JvmStatic
    fun wrap(base: Context): ContextWrapper {
        val locale = Lokalise.locale ?: return ContextWrapper(base)
        val configuration = Configuration(base.resources.configuration).apply { setLocale(locale) }
        return ContextWrapper(base.createConfigurationContext(configuration))
    }
}
