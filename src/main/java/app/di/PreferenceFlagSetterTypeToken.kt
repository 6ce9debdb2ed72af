package app.di

import app.userprefs.PreferenceFlagSetter
import di.core.e0_2

/**
 * Type token used to look up the PreferenceFlagSetter binding.
 */
class PreferenceFlagSetterTypeToken : e0_2<PreferenceFlagSetter>()
