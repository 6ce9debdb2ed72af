/*
 * Runtime type token for AppRepository.BonusRepository, used in Kodein binding keys.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class ProviderTypeToken04 : TypeReference<AppRepository.BonusRepository>()
