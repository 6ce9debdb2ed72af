/*
 * Captures EtaOnMapGroupProvider as a generic Kodein type reference.
 */
package app.di

import org.kodein.di.TypeReference
import growth.analytics.EtaOnMapGroupProvider

internal class TypeTokenFo : TypeReference<EtaOnMapGroupProvider>()
