/*
 * Captures the EtaOnMapGroupProvider type for building a Kodein type token.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.EtaOnMapGroupProvider

class EtaOnMapGroupProviderKey : TypeReference<EtaOnMapGroupProvider>()
