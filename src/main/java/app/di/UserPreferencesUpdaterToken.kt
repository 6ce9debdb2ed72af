package app.di

import di.core.TypeToken
import user.preferences.UserPreferencesUpdater

/**
 * Type key for UserPreferencesUpdater, used in registry lookups.
 */
class UserPreferencesUpdaterToken : TypeToken<UserPreferencesUpdater>()
