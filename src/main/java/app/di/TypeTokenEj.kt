/*
 * Captures SuperappProductsLoader so it can be wrapped by TT.
 */
package app.di

import app.ride2.SuperappProductsLoader
import org.kodein.di.TypeReference

internal class TypeTokenEj : TypeReference<SuperappProductsLoader>()
