/*
 * Captures OrderPaymentUseCase as a TypeReference superclass argument for Kodein type lookups.
 */
package app.di

import app.order.OrderPaymentUseCase
import org.kodein.di.TypeReference

public class OrderPaymentUseCaseTypeToken : TypeReference<OrderPaymentUseCase>()
