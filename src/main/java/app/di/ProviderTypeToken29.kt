/*
 * Type token for TipsVsUahGroupProvider, the type that ProviderDefinition01 produces.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.TipsVsUahGroupProvider

class ProviderTypeToken29 : TypeReference<TipsVsUahGroupProvider>()
