package app.di

import app.payment.usecases.DebtPaymentCommand
import di.core.e0_2

/**
 * The subclass fixes DebtPaymentCommand as its superclass type argument.
 */
class TypeTokenB9 : e0_2<DebtPaymentCommand>()
