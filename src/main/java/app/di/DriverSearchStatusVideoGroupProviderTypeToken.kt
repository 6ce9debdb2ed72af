package app.di

import growth.analytics.DriverSearchStatusVideoGroupProvider
import org.kodein.di.TypeReference

/**
 * Kodein type token for [DriverSearchStatusVideoGroupProvider].
 */
public class DriverSearchStatusVideoGroupProviderTypeToken : TypeReference<DriverSearchStatusVideoGroupProvider>()
