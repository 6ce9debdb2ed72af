package app.di

import auth4.CodeAuthAction
import di.core.TypeToken

/**
 * Type key for resolving a CodeAuthAction from the injector.
 */
internal class DependencyTypeTokenAB : TypeToken<CodeAuthAction>()
