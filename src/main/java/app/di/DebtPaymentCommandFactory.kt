/*
 * Creates a DebtPaymentCommand when invoked, resolving its single constructor argument from the
 * container by its declared type.
 */
package app.di

import org.kodein.di.generic.instance
import app.payment.usecases.DebtPaymentCommand
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class DebtPaymentCommandFactory : Function1<NoArgSimpleBindingKodein<*>, DebtPaymentCommand> {
    override operator fun invoke(provider: NoArgSimpleBindingKodein<*>): DebtPaymentCommand = DebtPaymentCommand(provider.instance())
}
