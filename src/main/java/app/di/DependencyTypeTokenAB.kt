/*
 * Type key for resolving a CodeAuthAction from the injector.
 */
package app.di

import auth4.CodeAuthAction
import org.kodein.di.TypeReference

internal class DependencyTypeTokenAB : TypeReference<CodeAuthAction>()
