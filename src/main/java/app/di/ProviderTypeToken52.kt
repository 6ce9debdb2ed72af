/*
 * Type token for LogoutUseCase, the type that ProviderDefinition07 builds.
 */
package app.di

import org.kodein.di.TypeReference
import usecase.LogoutUseCase

class ProviderTypeToken52 : TypeReference<LogoutUseCase>()
