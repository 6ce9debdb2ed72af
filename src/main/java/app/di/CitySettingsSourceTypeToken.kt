/*
 * Captures CitySettingsSource as a TypeReference superclass argument, giving Kodein a runtime type
 * key.
 */
package app.di

import app.home.CitySettingsSource
import org.kodein.di.TypeReference

public class CitySettingsSourceTypeToken : TypeReference<CitySettingsSource>()
