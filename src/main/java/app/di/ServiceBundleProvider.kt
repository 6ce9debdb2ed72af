/*
 * Kodein provider function that builds OrderSoundPlayer from an Android Context and three inferred
 * dependencies.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import app.ride2.OrderSoundPlayer

internal class ServiceBundleProvider : Function1<NoArgSimpleBindingKodein<*>, OrderSoundPlayer> {
    /**
     * Only the Context uses an explicit key. The other three take their types, in order, from the
     * constructor parameters.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): OrderSoundPlayer = OrderSoundPlayer(
        scope.Instance(
            TT(AndroidContextKey()),
            null
        ),
        scope.instance(),
        scope.instance(),
        scope.instance(),
    )
}
