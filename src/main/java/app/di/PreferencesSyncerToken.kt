package app.di

import app.userprefs.PreferencesSyncer
import di.core.TypeToken

/**
 * Type key for the PreferencesSyncer binding.
 */
class PreferencesSyncerToken : TypeToken<PreferencesSyncer>()
