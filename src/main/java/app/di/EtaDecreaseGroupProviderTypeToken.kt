/*
 * Captures EtaDecreaseGroupProvider as a TypeReference superclass argument for Kodein type
 * lookups.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.EtaDecreaseGroupProvider

public class EtaDecreaseGroupProviderTypeToken : TypeReference<EtaDecreaseGroupProvider>()
