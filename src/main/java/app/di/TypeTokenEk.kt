/*
 * Captures GrowthAnalyticsUseCase as a reusable Kodein type reference.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.GrowthAnalyticsUseCase

internal class TypeTokenEk : TypeReference<GrowthAnalyticsUseCase>()
