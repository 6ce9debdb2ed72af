/*
 * Records DenialStatisticLoader as a Kodein type key through TypeReference.
 */
package app.di

import app.settings.DenialStatisticLoader
import org.kodein.di.TypeReference

internal class TypeKeyDenialStatisticLoader : TypeReference<DenialStatisticLoader>()
