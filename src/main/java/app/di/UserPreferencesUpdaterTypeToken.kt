/*
 * Captures UserPreferencesUpdater as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import org.kodein.di.TypeReference
import user.preferences.UserPreferencesUpdater

class UserPreferencesUpdaterTypeToken : TypeReference<UserPreferencesUpdater>()
