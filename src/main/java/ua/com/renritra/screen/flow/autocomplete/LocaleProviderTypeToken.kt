/*
 * Fixes the TypeReference type argument to AppLocaleProvider; adds no members.
 */
package ua.com.renritra.screen.flow.autocomplete

import ua.com.renritra.domain.contract.AppLocaleProvider
import org.kodein.di.TypeReference

internal class LocaleProviderTypeToken : TypeReference<AppLocaleProvider>()
