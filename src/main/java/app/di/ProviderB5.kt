package app.di

import org.kodein.di.TT
import app.carclass2.IncreaseCarClassDialogTrigger
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Three dependencies are resolved top to bottom: online rate, then remote offers, then prefs.
 * Every call builds a new trigger.
 */
val ProviderB5: NoArgSimpleBindingKodein<*>.() -> IncreaseCarClassDialogTrigger = {
    IncreaseCarClassDialogTrigger(
        onlineRateProvider = a().b(TT(TypeTokenV40()), null),
        remoteOfferManager = a().b(TT(TypeTokenW40()), null),
        prefs = a().b(TT(TypeTokenX40()), null),
    )
}
