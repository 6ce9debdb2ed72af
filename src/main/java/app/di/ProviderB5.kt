package app.di

import app.carclass2.IncreaseCarClassDialogTrigger
import di.core.i0_2
import wc.j_2

/**
 * Three dependencies are resolved top to bottom: online rate, then remote offers, then prefs.
 * Every call builds a new trigger.
 */
val ProviderB5: j_2.() -> IncreaseCarClassDialogTrigger = {
    IncreaseCarClassDialogTrigger(
        onlineRateProvider = a().b(i0_2.b(TypeTokenV40()), null),
        remoteOfferManager = a().b(i0_2.b(TypeTokenW40()), null),
        prefs = a().b(i0_2.b(TypeTokenX40()), null),
    )
}
