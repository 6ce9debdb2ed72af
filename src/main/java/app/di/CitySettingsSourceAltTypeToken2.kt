package app.di

import app.home.CitySettingsSource
import org.kodein.di.TypeReference

/**
 * Kodein type token for [CitySettingsSource].
 */
public class CitySettingsSourceAltTypeToken2 : TypeReference<CitySettingsSource>()
