/*
 * PaymentRepository key, through which TipOptionsProviderProvider resolves its payment section.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class PaymentRepositoryToken : TypeReference<AppRepository.PaymentRepository>()
