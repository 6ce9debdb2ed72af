/*
 * Fixes DebtPaymentCommand as this TypeReference subclass's superclass type argument.
 */
package app.di

import app.payment.usecases.DebtPaymentCommand
import org.kodein.di.TypeReference

class TypeTokenB9 : TypeReference<DebtPaymentCommand>()
