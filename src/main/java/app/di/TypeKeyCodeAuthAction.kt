/*
 * Captures CodeAuthAction as a runtime type for Kodein binding keys.
 */
package app.di

import auth4.CodeAuthAction
import org.kodein.di.TypeReference

internal class TypeKeyCodeAuthAction : TypeReference<CodeAuthAction>()
