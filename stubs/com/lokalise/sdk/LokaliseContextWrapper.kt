// Stand-in for com.lokalise.sdk.LokaliseContextWrapper (Lokalise Android SDK, not served): the
// context is handed back as it is, so its resources are the app's bundled ones.
package com.lokalise.sdk

import android.content.Context
import android.content.ContextWrapper

object LokaliseContextWrapper {
    fun wrap(context: Context): ContextWrapper = ContextWrapper(context)
}
