package app.di

import growth.analytics.PromoCodeGroupProvider
import di.core.e0_2

/**
 * Carries PromoCodeGroupProvider, the same type argument as TypeTokenBy.
 */
class TypeTokenBm : e0_2<PromoCodeGroupProvider>()
