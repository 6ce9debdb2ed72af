/*
 * Type key for AppRepository.BonusRepository, the same type that PfBKeyS30 names.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

internal class PfBKeySr : TypeReference<AppRepository.BonusRepository>()
