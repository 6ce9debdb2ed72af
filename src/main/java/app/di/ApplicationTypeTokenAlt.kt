/*
 * A second token that yields the same Application runtime type as ApplicationTypeToken.
 */
package app.di

import android.app.Application
import org.kodein.di.TypeReference

class ApplicationTypeTokenAlt : TypeReference<Application>()
