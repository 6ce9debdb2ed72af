/*
 * Type key for AppRepository.BonusRepository; ProviderSectionDismisser wraps it in TT to resolve
 * that dependency.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class TypeKeyBonusRepository : TypeReference<AppRepository.BonusRepository>()
