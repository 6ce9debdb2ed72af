/*
 * Carries PreferencesSyncer as a superclass type argument kept at runtime.
 */
package app.di

import app.userprefs.PreferencesSyncer
import org.kodein.di.TypeReference

class TypeTokenBd : TypeReference<PreferencesSyncer>()
