package app.di

import di.core.TypeToken

/**
 * Key typed as Any, so it carries no specific type of its own.
 */
class ObjectToken : TypeToken<Any>()
