package app.di

import org.kodein.di.TypeReference
import app.userprefs.PreferencesResetter

/**
 * Type token for [PreferencesResetter].
 **/
class BindingKeyLk : TypeReference<PreferencesResetter>()
