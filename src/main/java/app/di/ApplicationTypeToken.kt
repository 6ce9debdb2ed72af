/*
 * Subclassing TypeReference keeps Application as a runtime type for container lookups.
 */
package app.di

import android.app.Application
import org.kodein.di.TypeReference

class ApplicationTypeToken : TypeReference<Application>()
