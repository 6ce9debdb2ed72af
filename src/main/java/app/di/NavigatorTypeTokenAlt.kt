/*
 * A second token that yields the same Navigator runtime type as NavigatorTypeToken.
 */
package app.di

import org.kodein.di.TypeReference
import navigator.Navigator

class NavigatorTypeTokenAlt : TypeReference<Navigator>()
