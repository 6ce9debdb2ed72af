/*
 * Type key for GrowthDriverSearchAnalytics, read from the generic supertype.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.GrowthDriverSearchAnalytics

internal class XvWKeyRl : TypeReference<GrowthDriverSearchAnalytics>()
