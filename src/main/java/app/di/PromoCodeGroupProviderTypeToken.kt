/*
 * Captures PromoCodeGroupProvider as a TypeReference superclass argument for Kodein type lookups.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.PromoCodeGroupProvider

public class PromoCodeGroupProviderTypeToken : TypeReference<PromoCodeGroupProvider>()
