/*
 * Kodein type key capturing AppLocaleProvider for explicit TT-based instance lookups.
 */
package app.di

import ua.com.renritra.domain.contract.AppLocaleProvider
import org.kodein.di.TypeReference

internal class AppLocaleProviderKey : TypeReference<AppLocaleProvider>()
