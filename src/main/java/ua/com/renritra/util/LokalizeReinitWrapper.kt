/*
 * Exposes LokaliseResources through property delegation, so every read of lokalizeResources goes
 * through the privately owned LokalizeReinitDelegate.
 */
package ua.com.renritra.util

import android.content.Context
import com.lokalise.sdk.LokaliseResources
import ua.com.renritra.domain.contract.AppLocaleProvider

class LokalizeReinitWrapper(localeProvider: AppLocaleProvider, context: Context) {
    private val reinitDelegate: LokalizeReinitDelegate = LokalizeReinitDelegate(localeProvider, context)

    val lokalizeResources: LokaliseResources by reinitDelegate
}
