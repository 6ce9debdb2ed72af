package app.di

import app.section.DisableIncreasedDemandNotificationUseCase
import org.kodein.di.TypeReference

/**
 * Captures DisableIncreasedDemandNotificationUseCase as a container lookup key via a generic subclass.
 */
class AppSectionControllerTypeToken : TypeReference<DisableIncreasedDemandNotificationUseCase>()
