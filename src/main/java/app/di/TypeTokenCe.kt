package app.di

import app.analytics5.PropertyEventTracker
import di.core.e0_2

/**
 * The subclass fixes PropertyEventTracker as its superclass type argument.
 */
class TypeTokenCe : e0_2<PropertyEventTracker>()
