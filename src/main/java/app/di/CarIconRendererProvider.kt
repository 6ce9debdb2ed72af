/*
 * Builds a CarIconRenderer from a context found through ContextAltToken plus three dependencies
 * resolved by inferred type.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.carclass2.CarIconRenderer
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Resolution happens inside the lambda, when the binding is invoked.
 */
public val CarIconRendererProvider: NoArgSimpleBindingKodein<*>.() -> CarIconRenderer = {
    CarIconRenderer(
        context = dkodein.Instance(TT(ContextAltToken()), null),
        getHolidayUseCase = dkodein.instance(),
        resourceHelper = dkodein.instance(),
        authSection = dkodein.instance(),
    )
}
