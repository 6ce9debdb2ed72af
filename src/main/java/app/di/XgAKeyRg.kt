package app.di

import app.section.DisableIncreasedDemandNotificationUseCase
import org.kodein.di.TypeReference

/**
 * Type key for DisableIncreasedDemandNotificationUseCase, the type that XgAProvider builds.
 */
internal class XgAKeyRg : TypeReference<DisableIncreasedDemandNotificationUseCase>()
