package app.di

import app.ui.SoundPlayer
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is SoundPlayer.
 */
class SoundPlayerTypeToken : TypeToken<SoundPlayer>()
