/*
 * Captures the DenialStatisticLoader type as a Kodein generic type reference.
 */
package app.di

import app.settings.DenialStatisticLoader
import org.kodein.di.TypeReference

class DenialStatisticLoaderTypeKey : TypeReference<DenialStatisticLoader>()
