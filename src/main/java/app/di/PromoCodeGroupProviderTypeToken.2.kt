package app.di

import growth.analytics.PromoCodeGroupProvider
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps PromoCodeGroupProvider as the reified type.
 */
class PromoCodeGroupProviderTypeToken : TypeReference<PromoCodeGroupProvider>()
