/*
 * Subclassing TypeReference keeps Navigator as a runtime type for container lookups.
 */
package app.di

import org.kodein.di.TypeReference
import navigator.Navigator

class NavigatorTypeToken : TypeReference<Navigator>()
