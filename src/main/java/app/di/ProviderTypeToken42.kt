/*
 * Type token for AppRepository.RiderRepository, the same type as tokens 05, 41, 44 and 50.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class ProviderTypeToken42 : TypeReference<AppRepository.RiderRepository>()
