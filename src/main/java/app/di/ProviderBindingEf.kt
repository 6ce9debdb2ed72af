/*
 * Builds an AutosendRideReportSetter from one dependency, resolved by type inference from the
 * binding's Kodein context.
 */
package app.di

import org.kodein.di.generic.instance
import app.userprefs.AutosendRideReportSetter
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Factory that produces AutosendRideReportSetter by requiring TypeTokenMu
internal class ProviderBindingEf : Function1<NoArgSimpleBindingKodein<*>, AutosendRideReportSetter> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): AutosendRideReportSetter {
        // No explicit token is given, so the constructor's parameter type decides which binding is
        // read.
        return AutosendRideReportSetter(provider.instance())
    }
}
