package app.di

import di.core.TypeToken
import navigator.Navigator

/**
 * Describes the same Navigator type as NavigatorTypeToken.
 */
class NavigatorTypeTokenAlt : TypeToken<Navigator>()
