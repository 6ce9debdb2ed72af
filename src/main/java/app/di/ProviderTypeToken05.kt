/*
 * Type token for AppRepository.RiderRepository, the same type that tokens 41, 42, 44 and 50 name.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class ProviderTypeToken05 : TypeReference<AppRepository.RiderRepository>()
