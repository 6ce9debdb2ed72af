/*
 * Kodein type reference capturing the SoundPlayer type from app.ui.
 */
package app.di

import app.ui.SoundPlayer
import org.kodein.di.TypeReference

public class SoundPlayerTypeToken : TypeReference<SoundPlayer>()
