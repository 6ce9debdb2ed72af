package app.di

import delivery.flow.IncreasedDemandNotificationsUseCase
import di.core.e0_2

/**
 * Type token for looking up IncreasedDemandNotificationsUseCase.
 */
class IncreasedDemandNotificationsUseCaseTypeToken : e0_2<IncreasedDemandNotificationsUseCase>()
