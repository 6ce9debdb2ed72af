/*
 * Captures OrderPaymentUseCase; RateDriverViewModelBinding resolves its untagged binding through
 * it.
 */
package app.di

import app.order.OrderPaymentUseCase
import org.kodein.di.TypeReference

class OrderPaymentUseCaseKey : TypeReference<OrderPaymentUseCase>()
