package app.di

import di.core.e0_2
import user.preferences.UserPreferencesUpdater

/**
 * Fixes UserPreferencesUpdater as the generic argument so it stays readable at runtime.
 */
class UserPreferencesUpdaterTypeToken : e0_2<UserPreferencesUpdater>()
