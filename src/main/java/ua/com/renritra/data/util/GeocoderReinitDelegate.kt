package ua.com.renritra.data.util

import android.content.Context
import android.location.Geocoder
import java.util.Locale
import ua.com.renritra.domain.contract.AppLocaleProvider

/**
 * Keeps one Geocoder for the app's current locale and builds a new one when the locale changes, so
 * reverse-geocoded names come in the rider's language.
 */
class GeocoderReinitDelegate(
    private val context: Context,
    private val localeProvider: AppLocaleProvider
) : ReinitDelegate<String, Geocoder>() {

    override val currentChangeableValue: String
        get() = localeProvider.provideCurrentAppLocale()

    override fun generateNew(): Geocoder = Geocoder(context.applicationContext, Locale(currentChangeableValue))
}
