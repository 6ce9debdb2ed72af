package app.di

import app.ui.SoundPlayer
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps SoundPlayer as the reified type.
 */
class SoundPlayerTypeToken : TypeReference<SoundPlayer>()
