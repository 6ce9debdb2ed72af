package app.di

import di.core.TypeToken
import growth.analytics.PromoCodeGroupProvider

/**
 * A subclass of TypeToken keeps PromoCodeGroupProvider as its superclass type argument.
 */
public class PromoCodeGroupProviderTypeToken : TypeToken<PromoCodeGroupProvider>()
