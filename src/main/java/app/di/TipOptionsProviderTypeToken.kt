package app.di

import app.orderdetails.TipOptionsProvider
import org.kodein.di.TypeReference

/**
 * Kodein type token for [TipOptionsProvider].
 */
public class TipOptionsProviderTypeToken : TypeReference<TipOptionsProvider>()
