package app.di

import org.kodein.di.TT
import app.analytics.TypedListener
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * The AnalyticsManager from the container is returned as the star-projected TypedListener.
 */
object TypedListenerFetcher : (NoArgSimpleBindingKodein<*>) -> TypedListener<*> {
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): TypedListener<*> = singleton.run {
        Instance(TT(AnalyticsManagerTypeTokenAlt()), null)
    }
}
