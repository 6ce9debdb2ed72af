/*
 * Base Kodein type key whose type argument is PreorderTimeLoader.
 */
package app.di

import app.carclass2.PreorderTimeLoader
import org.kodein.di.TypeReference

class PreorderTimeLoaderToken : TypeReference<PreorderTimeLoader>()
