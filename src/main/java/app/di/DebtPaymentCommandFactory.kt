package app.di

import app.payment.usecases.DebtPaymentCommand
import di.core.i0_2
import wc.j_2

internal class DebtPaymentCommandFactory : Function1<j_2, DebtPaymentCommand> {
    /**
     * Resolves the DebtPaymentSourceTypeRef dependency with a null second argument and passes it
     * in.
     */
    override operator fun invoke(provider: j_2): DebtPaymentCommand = DebtPaymentCommand(provider.a().b(i0_2.b(DebtPaymentSourceTypeRef()), null))
}
