package app.di

import app.userprefs.AutosendRideReportSetter
import di.core.KClassFactory
import di.scope.ProviderScope
import kotlin.jvm.internal.Lambda

// Factory that produces AutosendRideReportSetter by requiring TypeTokenMu
internal class ProviderBindingEf : Lambda<Any>(1), Function1<ProviderScope, Any> {
    /**
     * Resolves the one dependency by type key, unqualified, and builds a new
     * AutosendRideReportSetter from it.
     */
    override fun invoke(provider: ProviderScope): Any {
        val dep0 = provider.scope.get(KClassFactory.keyOf(TypeTokenMu()), qualifier = null)
        return AutosendRideReportSetter(dep0)
    }
}
