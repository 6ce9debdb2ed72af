// Stand-in for com.lokalise.sdk.LokaliseResources (Lokalise Android SDK, not served): plain
// Resources over the context's own resource tables, so strings come from the app's bundled values.
package com.lokalise.sdk

import android.content.Context
import android.content.res.Resources

@Suppress("DEPRECATION")
class LokaliseResources(context: Context) :
    Resources(context.resources.assets, context.resources.displayMetrics, context.resources.configuration)
