/*
 * Fixes EtaSectionLoader as the generic supertype so it can serve as a type key.
 */
package app.di

import org.kodein.di.TypeReference
import eta.section.EtaSectionLoader

internal class RgAKeySc : TypeReference<EtaSectionLoader>()
