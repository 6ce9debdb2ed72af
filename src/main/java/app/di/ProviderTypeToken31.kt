/*
 * Type token for FeatureGroupProviderTwo, the type that ProviderDefinition03 builds.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.FeatureGroupProviderTwo

class ProviderTypeToken31 : TypeReference<FeatureGroupProviderTwo>()
