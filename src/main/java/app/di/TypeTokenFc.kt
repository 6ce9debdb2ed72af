/*
 * Captures PreferencesSyncer as a reusable Kodein type reference.
 */
package app.di

import app.userprefs.PreferencesSyncer
import org.kodein.di.TypeReference

internal class TypeTokenFc : TypeReference<PreferencesSyncer>()
