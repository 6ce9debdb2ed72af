/*
 * Captures the AppLocaleProvider type as a Kodein generic type reference.
 */
package app.di

import ua.com.renritra.domain.contract.AppLocaleProvider
import org.kodein.di.TypeReference

class AppLocaleProviderTypeKey : TypeReference<AppLocaleProvider>()
