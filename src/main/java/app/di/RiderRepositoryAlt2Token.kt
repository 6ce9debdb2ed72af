/*
 * Third of four RiderRepository keys, which ServicePreferencesProviderProvider uses for
 * userSection.
 */
package app.di

import app.payment.model.AppRepository
import org.kodein.di.TypeReference

class RiderRepositoryAlt2Token : TypeReference<AppRepository.RiderRepository>()
