/*
 * Kodein type token capturing PreferencesSyncer for lookup through TT().
 */
package app.di

import app.userprefs.PreferencesSyncer
import org.kodein.di.TypeReference

class PreferencesSyncerToken : TypeReference<PreferencesSyncer>()
