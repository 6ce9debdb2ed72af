/*
 * Names AppRepository.RiderRepository for ProviderDefinition17; tokens 05, 41, 42 and 44 name the
 * same type.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class ProviderTypeToken50 : TypeReference<AppRepository.RiderRepository>()
