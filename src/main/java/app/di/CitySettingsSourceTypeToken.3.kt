package app.di

import app.home.CitySettingsSource
import org.kodein.type.TypeReference

/**
 * Kodein type token for [CitySettingsSource].
 */
public class CitySettingsSourceTypeToken : TypeReference<CitySettingsSource>()
