package app.di

import app.carclass2.RideSomeoneElseNotificationTrigger
import di.core.TypeToken

/**
 * Type key for resolving RideSomeoneElseNotificationTrigger from the container.
 */
class ProviderTypeToken65 : TypeToken<RideSomeoneElseNotificationTrigger>()
