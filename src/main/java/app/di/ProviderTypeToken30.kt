/*
 * Type token for CancelBtnUseCase, the type that ProviderDefinition02 produces.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.CancelBtnUseCase

class ProviderTypeToken30 : TypeReference<CancelBtnUseCase>()
