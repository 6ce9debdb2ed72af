package app.di

import app.home.AppFlagReader
import di.core.TypeToken

/**
 * Type key for resolving AppFlagReader from the container.
 */
class ProviderTypeToken25 : TypeToken<AppFlagReader>()
