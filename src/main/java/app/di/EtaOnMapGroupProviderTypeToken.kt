/*
 * Captures EtaOnMapGroupProvider as a TypeReference superclass argument for Kodein type lookups.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.EtaOnMapGroupProvider

public class EtaOnMapGroupProviderTypeToken : TypeReference<EtaOnMapGroupProvider>()
