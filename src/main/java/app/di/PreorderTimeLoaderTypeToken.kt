/*
 * Captures PreorderTimeLoader as a runtime generic type for Kodein lookups.
 */
package app.di

import app.carclass2.PreorderTimeLoader
import org.kodein.di.TypeReference

class PreorderTimeLoaderTypeToken : TypeReference<PreorderTimeLoader>() {
}
