package app.di

import app.userprefs.PreferencesSyncer
import di.core.e0_2

/**
 * The subclass fixes PreferencesSyncer as its superclass type argument.
 */
class TypeTokenBd : e0_2<PreferencesSyncer>()
