/*
 * Kodein binding factory that builds StoriesSource from two lookups, each keyed by its inferred
 * constructor parameter type, resolved left to right.
 */
package app.di

import org.kodein.di.generic.instance
import app.notifications.StoriesSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public class ProvideStoriesSourceBinding : Function1<NoArgSimpleBindingKodein<*>, StoriesSource> {
    public override fun invoke(provider: NoArgSimpleBindingKodein<*>): StoriesSource =
        StoriesSource(provider.instance(),
            provider.instance())
}
