/*
 * Kodein TypeReference keeping IncreasedDemandNotificationsUseCase's full type for binding and
 * lookup.
 */
package app.di

import delivery.flow.IncreasedDemandNotificationsUseCase
import org.kodein.di.TypeReference

class IncreasedDemandNotificationsUseCaseTypeToken : TypeReference<IncreasedDemandNotificationsUseCase>()
