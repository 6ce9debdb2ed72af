/*
 * Runtime-retained Kodein type key for BusinessLinkProvider bindings and lookups.
 */
package app.di

import app.drawer.BusinessLinkProvider
import org.kodein.di.TypeReference

internal class BusinessLinkProviderToken : TypeReference<BusinessLinkProvider>()
