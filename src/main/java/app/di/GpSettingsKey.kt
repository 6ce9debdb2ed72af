package app.di

import di.core.TypeToken
import settings.GpSettings

/**
 * Type key under which the injector resolves the GpSettings binding.
 */
class GpSettingsKey : TypeToken<GpSettings>()
