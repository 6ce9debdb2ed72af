/*
 * Runtime type token naming FeatureGroupProvider, distinct from FeatureGroupProviderTwo's token.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.FeatureGroupProvider

class ProviderTypeToken32 : TypeReference<FeatureGroupProvider>()
