/*
 * Captures AppLocaleProvider as a reusable Kodein type reference.
 */
package app.di

import ua.com.renritra.domain.contract.AppLocaleProvider
import org.kodein.di.TypeReference

internal class TypeTokenFu : TypeReference<AppLocaleProvider>()
