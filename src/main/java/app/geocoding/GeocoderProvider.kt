/*
 * Builds a Geocoder for the current app language and uses that same language string as the key for
 * RecomputingProperty.
 */
package app.geocoding

import android.content.Context
import android.location.Geocoder
import app.lazy.RecomputingProperty
import ua.com.renritra.domain.contract.AppLocaleProvider
import java.util.Locale

/**
 * [RecomputingProperty] providing a [Geocoder] for the current app language
 */
class GeocoderProvider(
    private val context: Context,
    private val appLocaleProvider: AppLocaleProvider
) : RecomputingProperty<String, Geocoder>() {

    /**
     * Locale(language) sets only the language, leaving country and variant empty.
     */
    override fun computeValue(): Geocoder =
        Geocoder(context, Locale((appLocaleProvider.provideCurrentAppLocale())))

    override fun currentKey(): String = appLocaleProvider.provideCurrentAppLocale()
}
