package app.di

import app.drawer.BusinessLinkProvider
import org.kodein.di.TypeReference

/**
 * Kodein type token for [BusinessLinkProvider].
 */
public class BusinessLinkProviderTypeToken : TypeReference<BusinessLinkProvider>()
