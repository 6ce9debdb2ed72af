/*
 * Builds a Context whose resources use either the language stored in app settings or the system
 * language, and optionally wraps it so Lokalise supplies strings. The stored language comes from
 * the application's Kodein container, so the application must implement ConfigProvider. The chosen
 * language also becomes the JVM default locale. Lokalise is told of a locale only when it differs
 * from the last one set.
 */
package app.ui

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import app.locale2.LocaleResolver
import ua.com.renritra.domain.contract.AppLocaleProvider
import app.payment.model.ConfigProvider
import com.lokalise.sdk.Lokalise
import com.lokalise.sdk.LokaliseContextWrapper
import org.kodein.di.direct
import org.kodein.di.generic.instance
import java.util.Locale

object LocaleManager {

    private var currentLocale: String? = null

    fun localizedContext(
        context: Context,
        withResources: Boolean,
        withLokalise: Boolean
    ): Context {

        // ✅ Читаем язык из ROOT DI app модуля
        val appProvider = (context.applicationContext as ConfigProvider)
            .provideKodein()
            .direct
            .instance<AppLocaleProvider>()

        // Used for Lokalise even when withResources is false, so resource strings can follow the
        // system language while Lokalise follows the stored one.
        val storedLanguage = appProvider.provideCurrentAppLocale()

        // ✅ системный язык из LocaleResolver
        val systemLanguage = LocaleResolver.currentLanguage()

        val configContext = createLocaleContext(
            context = context,
            language = if (withResources) storedLanguage else systemLanguage
        )

        return if (withLokalise) {
            applyLocale(configContext, storedLanguage)
        } else {
            configContext
        }
    }

    private fun applyLocale(base: Context, locale: String): Context {

        // Remembers the last locale, so repeated wraps with the same language skip
        // Lokalise.setLocale.
        if (currentLocale != locale) {
            Lokalise.setLocale(locale)
            currentLocale = locale
        }

        return LokaliseContextWrapper.wrap(base)
    }

    private fun createLocaleContext(
        context: Context,
        language: String
    ): Context {

        val locale = Locale(language)
        // Side effect: every later Locale.getDefault() in the process returns this language.
        Locale.setDefault(locale)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createContextApi24(context, locale)
        } else {
            updateLegacyConfiguration(context, locale)
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun createContextApi24(context: Context, locale: Locale): Context {

        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        configuration.setLocales(LocaleList(locale))

        return context.createConfigurationContext(configuration)
    }

    @Suppress("DEPRECATION")
    private fun updateLegacyConfiguration(context: Context, locale: Locale): Context {

        val resources = context.resources
        val configuration = resources.configuration
        configuration.locale = locale

        resources.updateConfiguration(configuration, resources.displayMetrics)

        // Before API 24, this path changes the given context's resources in place and returns that
        // same context.
        return context
    }
}
