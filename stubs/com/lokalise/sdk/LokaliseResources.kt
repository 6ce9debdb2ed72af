// Stands in for the Lokalise SDK's LokaliseResources: the context's resources under the locale set
// through Lokalise.setLocale.
package com.lokalise.sdk

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

@Suppress("DEPRECATION")
class LokaliseResources(context: Context) : Resources(
    context.resources.assets,
    context.resources.displayMetrics,
    Configuration(context.resources.configuration).apply { Lokalise.locale?.let { setLocale(it) } }
)
