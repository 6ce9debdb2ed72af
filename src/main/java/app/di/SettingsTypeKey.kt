/*
 * Captures the Settings type as a Kodein generic type reference.
 */
package app.di

import settings.Settings
import org.kodein.di.TypeReference

class SettingsTypeKey : TypeReference<Settings>()
