package app.di

import app.payment.usecases.DebtPaymentCommand
import di.core.TypeToken

/**
 * Type key for the DebtPaymentCommand binding.
 */
class DebtPaymentCommandToken : TypeToken<DebtPaymentCommand>()
