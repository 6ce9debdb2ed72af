package app.di

import app.home.AppFlagSetter
import di.core.TypeToken

/**
 * Type key for resolving AppFlagSetter from the container.
 */
class ProviderTypeToken59 : TypeToken<AppFlagSetter>()
