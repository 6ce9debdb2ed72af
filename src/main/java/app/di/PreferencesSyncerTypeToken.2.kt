package app.di

import app.userprefs.PreferencesSyncer
import di.core.TypeToken

/**
 * Key for PreferencesSyncer in the di.core container.
 */
class PreferencesSyncerTypeToken : TypeToken<PreferencesSyncer>()
