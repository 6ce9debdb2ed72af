package app.di

import app.ride2.SuperappProductsLoader
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps SuperappProductsLoader as its superclass type argument.
 */
public class SuperappProductsLoaderTypeToken : TypeToken<SuperappProductsLoader>()
