/*
 * Builds ActivePaymentMethods for a Kodein no-argument binding, and each instance() call resolves
 * one constructor argument by that parameter's inferred type.
 */
package app.di

import org.kodein.di.generic.instance
import payment.methods.ActivePaymentMethods
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ActivePaymentMethodsFactory : (NoArgSimpleBindingKodein<*>) -> ActivePaymentMethods {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): ActivePaymentMethods {
        return ActivePaymentMethods(provider.instance(), provider.instance())
    }
}
