/*
 * Carries PromoCodeGroupProvider, the same type argument as TypeTokenBm.
 */
package app.di

import growth.analytics.PromoCodeGroupProvider
import org.kodein.di.TypeReference

class TypeTokenBy : TypeReference<PromoCodeGroupProvider>()
