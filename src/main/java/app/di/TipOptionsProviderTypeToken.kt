package app.di

import app.orderdetails.TipOptionsProvider
import org.kodein.type.TypeReference

/**
 * Kodein type token for [TipOptionsProvider].
 */
public class TipOptionsProviderTypeToken : TypeReference<TipOptionsProvider>()
