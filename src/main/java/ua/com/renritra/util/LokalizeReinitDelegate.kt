/*
 * Gives ReinitDelegate the current app locale as its changeable value. When asked for a new value,
 * it builds fresh LokaliseResources from the application context.
 */
package ua.com.renritra.util

import android.content.Context
import com.lokalise.sdk.LokaliseResources
import ua.com.renritra.data.util.ReinitDelegate
import ua.com.renritra.domain.contract.AppLocaleProvider

class LokalizeReinitDelegate(val localeProvider: AppLocaleProvider, val context: Context) : ReinitDelegate<String, LokaliseResources>() {
    override val currentChangeableValue: String
        get() = localeProvider.provideCurrentAppLocale()

    override fun generateNew(): LokaliseResources {
        return LokaliseResources(context.applicationContext)
    }
}
