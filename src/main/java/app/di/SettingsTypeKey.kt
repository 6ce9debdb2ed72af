package app.di

import settings.Settings
import di.core.TypeToken

/**
 * Injection key under which Settings is bound and looked up.
 */
class SettingsTypeKey : TypeToken<Settings>()
