/*
 * Captures EtaDecreaseOverTenMinGroupProvider, which ProviderBindingFl passes at index 4.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.EtaDecreaseOverTenMinGroupProvider

internal class TypeTokenEy : TypeReference<EtaDecreaseOverTenMinGroupProvider>()
