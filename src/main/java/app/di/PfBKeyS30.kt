/*
 * Type key for AppRepository.BonusRepository, the same type that PfBKeySr names.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class PfBKeyS30 : TypeReference<AppRepository.BonusRepository>()
