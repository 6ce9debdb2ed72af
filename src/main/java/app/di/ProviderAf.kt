package app.di

import app.payment.methods.PaymentMethodSelector
import di.core.i0_2
import wc.j_2

/**
 * Arguments are named, so reordering them is safe, but Kotlin still evaluates them top to bottom.
 */
val ProviderAf: j_2.() -> PaymentMethodSelector = {
    PaymentMethodSelector(
        prefs = a().b(i0_2.b(TypeTokenJu()), null),
        analytics = a().b(i0_2.b(TypeTokenKu()), null),
        strings = a().b(i0_2.b(TypeTokenLu()), null),
    )
}
