/*
 * Captures SuperappProductsLoader as a TypeReference superclass argument for Kodein type lookups.
 */
package app.di

import app.ride2.SuperappProductsLoader
import org.kodein.di.TypeReference

public class SuperappProductsLoaderTypeToken : TypeReference<SuperappProductsLoader>()
