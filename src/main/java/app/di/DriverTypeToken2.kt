package app.di

import app.ride2.SuperappProductsLoader
import di.core.e0_2

/**
 * Type token naming SuperappProductsLoader as the binding to resolve.
 */
class DriverTypeToken2 : e0_2<SuperappProductsLoader>()
