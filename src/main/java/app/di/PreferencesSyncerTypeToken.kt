/*
 * Kodein type key that binds or retrieves PreferencesSyncer by its type.
 */
package app.di

import app.userprefs.PreferencesSyncer
import org.kodein.di.TypeReference

class PreferencesSyncerTypeToken : TypeReference<PreferencesSyncer>()
