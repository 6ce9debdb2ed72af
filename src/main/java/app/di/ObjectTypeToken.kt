package app.di

import di.core.TypeToken

/**
 * Describes Any, so it names no specific dependency type.
 */
class ObjectTypeToken : TypeToken<Any>()
