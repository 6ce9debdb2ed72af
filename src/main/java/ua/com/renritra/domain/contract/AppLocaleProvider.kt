/*
 * Contract that returns the current app locale as a string.
 */
package ua.com.renritra.domain.contract

interface AppLocaleProvider {
    fun provideCurrentAppLocale(): String
}
