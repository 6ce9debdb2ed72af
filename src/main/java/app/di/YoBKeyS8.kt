/*
 * Fixes CodeAuthAction as the generic supertype so it can serve as a type key.
 */
package app.di

import auth4.CodeAuthAction
import org.kodein.di.TypeReference

internal class YoBKeyS8 : TypeReference<CodeAuthAction>()
