/*
 * Builds a TipOptionsProvider whose payment section comes from the untagged binding behind
 * PaymentRepositoryToken.
 */
package app.di

import org.kodein.di.TT
import app.orderdetails.TipOptionsProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class TipOptionsProviderProvider : (NoArgSimpleBindingKodein<*>) -> TipOptionsProvider {
    /**
     * TT turns the key into the type token that Instance looks up.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): TipOptionsProvider = TipOptionsProvider(
        paymentSection = scope.Instance(TT(PaymentRepositoryToken()), null)
    )
}
