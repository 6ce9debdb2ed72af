package app.di

import app.drawer.BusinessLinkProvider
import di.core.TypeToken

/**
 * Captures BusinessLinkProvider as a reified type key for container lookups.
 */
internal class BusinessLinkProviderToken : TypeToken<BusinessLinkProvider>()
