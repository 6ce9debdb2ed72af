package app.di

import app.drawer.BusinessLinkProvider
import org.kodein.type.TypeReference

/**
 * Kodein type token for [BusinessLinkProvider].
 */
public class BusinessLinkProviderTypeToken : TypeReference<BusinessLinkProvider>()
