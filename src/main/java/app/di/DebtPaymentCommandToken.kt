/*
 * Kodein type token capturing DebtPaymentCommand for lookup through TT().
 */
package app.di

import app.payment.usecases.DebtPaymentCommand
import org.kodein.di.TypeReference

class DebtPaymentCommandToken : TypeReference<DebtPaymentCommand>()
