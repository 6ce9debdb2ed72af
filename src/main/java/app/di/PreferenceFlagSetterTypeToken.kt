/*
 * Keeps the PreferenceFlagSetter type at runtime as a key for container bindings.
 */
package app.di

import app.userprefs.PreferenceFlagSetter
import org.kodein.di.TypeReference

class PreferenceFlagSetterTypeToken : TypeReference<PreferenceFlagSetter>()
