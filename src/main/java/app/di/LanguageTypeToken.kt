package app.di

import app.section.DisableIncreasedDemandNotificationUseCase
import org.kodein.di.TypeReference

/**
 * Type token naming DisableIncreasedDemandNotificationUseCase as the binding to resolve.
 */
class LanguageTypeToken : TypeReference<DisableIncreasedDemandNotificationUseCase>()
