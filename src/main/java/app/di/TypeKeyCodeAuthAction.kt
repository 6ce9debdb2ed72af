package app.di

import auth4.CodeAuthAction
import di.core.TypeToken

/**
 * Empty subclass keeping CodeAuthAction in the signature as a lookup key.
 */
internal class TypeKeyCodeAuthAction : TypeToken<CodeAuthAction>()
