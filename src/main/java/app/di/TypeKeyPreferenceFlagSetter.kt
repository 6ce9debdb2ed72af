/*
 * Type key for PreferenceFlagSetter, readable through the TypeReference supertype.
 */
package app.di

import app.userprefs.PreferenceFlagSetter
import org.kodein.di.TypeReference

internal class TypeKeyPreferenceFlagSetter : TypeReference<PreferenceFlagSetter>()
