/*
 * Captures RegisterDeviceUseCase as a runtime type token for Kodein lookups.
 */
package app.di

import org.kodein.di.TypeReference
import app.usecase2.RegisterDeviceUseCase

class ProviderTypeToken45 : TypeReference<RegisterDeviceUseCase>()
