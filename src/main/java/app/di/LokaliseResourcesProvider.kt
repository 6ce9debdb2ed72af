package app.di

import org.kodein.di.TT
import com.lokalise.sdk.LokaliseResources
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Under NoArgSimpleBindingKodein<*>, a Context from the container wraps into LokaliseResources.
 */
object LokaliseResourcesProvider : (NoArgSimpleBindingKodein<*>) -> LokaliseResources {
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): LokaliseResources = singleton.run {
        LokaliseResources(Instance(TT(ContextTypeTokenFifth()), null))
    }
}
