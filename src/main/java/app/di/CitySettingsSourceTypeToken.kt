package app.di

import app.home.CitySettingsSource
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps CitySettingsSource as its superclass type argument.
 */
public class CitySettingsSourceTypeToken : TypeToken<CitySettingsSource>()
