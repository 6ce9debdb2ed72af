/*
 * Runtime type token naming CurfewPseudopushUseCase for Kodein binding lookups.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.CurfewPseudopushUseCase

class ProviderTypeToken38 : TypeReference<CurfewPseudopushUseCase>()
