/*
 * Kodein type key capturing ApplyPromocodeUseCase, the type that ApplyPromocodeUseCaseProvider
 * builds.
 */
package app.di

import app.promocode.ApplyPromocodeUseCase
import org.kodein.di.TypeReference

internal class ApplyPromocodeUseCaseInstanceKey : TypeReference<ApplyPromocodeUseCase>()
