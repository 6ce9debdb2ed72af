package app.di

import org.kodein.di.TT
import app.payment.methods.PaymentMethodSelector
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Arguments are named, so reordering them is safe, but Kotlin still evaluates them top to bottom.
 */
val ProviderAf: NoArgSimpleBindingKodein<*>.() -> PaymentMethodSelector = {
    PaymentMethodSelector(
        prefs = a().b(TT(TypeTokenJu()), null),
        analytics = a().b(TT(TypeTokenKu()), null),
        strings = a().b(TT(TypeTokenLu()), null),
    )
}
