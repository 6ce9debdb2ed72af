/*
 * Second Kodein type key for the same PreorderTimeLoader type.
 */
package app.di

import app.carclass2.PreorderTimeLoader
import org.kodein.di.TypeReference

class PreorderTimeLoaderAltToken : TypeReference<PreorderTimeLoader>()
