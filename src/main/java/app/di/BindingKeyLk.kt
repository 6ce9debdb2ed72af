package app.di

import di.core.e0_2
import app.userprefs.PreferencesResetter

/**
 * Type token for [PreferencesResetter].
 **/
class BindingKeyLk : e0_2<PreferencesResetter>()
