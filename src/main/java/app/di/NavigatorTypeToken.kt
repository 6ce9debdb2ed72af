package app.di

import di.core.TypeToken
import navigator.Navigator

/**
 * Keeps the Navigator type at runtime for container lookup.
 */
class NavigatorTypeToken : TypeToken<Navigator>()
