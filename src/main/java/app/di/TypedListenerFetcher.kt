package app.di

import org.kodein.di.TT
import app.analytics.TypedListener
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * The AnalyticsManager from the container is returned as the TypedListener of event maps that BaseModule asks for.
 */
object TypedListenerFetcher : (NoArgSimpleBindingKodein<*>) -> TypedListener<Map<String, Any?>> {
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): TypedListener<Map<String, Any?>> = singleton.run {
        Instance(TT(AnalyticsManagerTypeTokenAlt()), null)
    }
}
