/*
 * TypeReference subclass that gives Kodein a lookup key for AppLocaleProvider.
 */
package app.di

import ua.com.renritra.domain.contract.AppLocaleProvider
import org.kodein.di.TypeReference

class AppLocaleProviderTypeToken : TypeReference<AppLocaleProvider>()
