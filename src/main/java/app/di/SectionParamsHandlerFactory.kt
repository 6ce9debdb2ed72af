package app.di

import easteregg2.SectionParamsHandler
import di.core.i0_2
import wc.j_2

class SectionParamsHandlerFactory : (j_2<*>) -> Any {
    override fun invoke(provider: j_2<*>): Any {
        // This is the single lookup; the handler receives exactly what the token resolves to.
        val dependency = provider.a().b(i0_2.b(SectionParamsDependencyTypeToken()), (null as Any?))
        return SectionParamsHandler(dependency)
    }
}
