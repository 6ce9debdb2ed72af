/*
 * Keeps EtaSectionLoader as a runtime type key for Kodein container lookups.
 */
package app.di

import org.kodein.di.TypeReference
import eta.section.EtaSectionLoader

class EtaSectionLoaderTypeToken : TypeReference<EtaSectionLoader>()
