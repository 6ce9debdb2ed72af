/*
 * Kodein type key whose type argument is user.preferences.UserPreferencesUpdater.
 */
package app.di

import org.kodein.di.TypeReference
import user.preferences.UserPreferencesUpdater

class UserPreferencesUpdaterToken : TypeReference<UserPreferencesUpdater>()
