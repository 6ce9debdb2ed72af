package app.di

import app.userprefs.PreferenceFlagSetter
import di.core.TypeToken

/**
 * Empty subclass keeping PreferenceFlagSetter in the signature as a lookup key.
 */
internal class TypeKeyPreferenceFlagSetter : TypeToken<PreferenceFlagSetter>()
