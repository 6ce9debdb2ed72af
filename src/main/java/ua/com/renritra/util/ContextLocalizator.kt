/*
 * Builds a Context whose resources use either the app's profile locale or the phone language,
 * optionally wrapped by the Lokalise SDK. localizeContext sets the JVM default locale and the
 * resource configuration through applyLocale, then wraps the result with Lokalise, which always
 * gets the app locale. A single object field remembers the last locale handed to Lokalise, so
 * Lokalise is only reset when that locale changes.
 */
package ua.com.renritra.util

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import com.lokalise.sdk.Lokalise
import com.lokalise.sdk.LokaliseContextWrapper
import java.util.Locale
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.com.renritra.data.util.locale.LangUtils
import ua.com.renritra.domain.contract.AppLocaleProvider

object ContextLocalizator {
    private var currentLocale: String? = null

    /**
     * Both locales are resolved on every call even when one goes unused; useProfileLocale only
     * picks the resource locale, not the Lokalise one.
     */
    fun localizeContext(context: Context, useProfileLocale: Boolean, useLocalise: Boolean): Context {
        val appLocale = getCurrentAppLocale(context)
        val phoneLanguage = LangUtils.providePhoneLanguage()
        val updatedContext = applyLocale(context, if (useProfileLocale) appLocale else phoneLanguage)
        return if (useLocalise) wrapWithLokalise(updatedContext, appLocale) else updatedContext
    }

    private fun wrapWithLokalise(context: Context, localeCode: String): Context {
        if (currentLocale != localeCode) {
            Lokalise.setLocale(localeCode)
            currentLocale = localeCode
        }
        return LokaliseContextWrapper.wrap(context)
    }

    /**
     * Locale.setDefault changes the process-wide default, so later Locale.getDefault calls
     * elsewhere, such as the lowercasing in getDiscount, see this locale.
     */
    private fun applyLocale(context: Context, languageCode: String): Context {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        // From API 24 a new configuration context is returned; on older versions the existing
        // resources are updated in place and the same context is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createConfigLocaleContext(context, locale)
        } else {
            updateResourcesLocale(context, locale)
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun createConfigLocaleContext(context: Context, locale: Locale): Context {
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        configuration.setLocales(LocaleList(locale))
        return context.createConfigurationContext(configuration)
    }

    @Suppress("DEPRECATION")
    private fun updateResourcesLocale(context: Context, locale: Locale): Context {
        val resources = context.resources
        val configuration = resources.configuration
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }

    private fun getCurrentAppLocale(context: Context): String =
            context.evrivelApp().kodein.direct.instance<AppLocaleProvider>().provideCurrentAppLocale()
}
