package app.di

import di.core.TypeToken
import user.preferences.UserPreferencesUpdater

/**
 * Keeps UserPreferencesUpdater as a type argument that survives erasure.
 */
class UserPreferencesUpdaterTypeToken : TypeToken<UserPreferencesUpdater>()
