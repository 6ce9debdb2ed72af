/*
 * Names AppRepository.PaymentRepository; ProviderDefinition18 resolves its dependency through this
 * token.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class ProviderTypeToken35 : TypeReference<AppRepository.PaymentRepository>()
