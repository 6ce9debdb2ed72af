/*
 * Carries PropertyEventTracker as a superclass type argument kept at runtime.
 */
package app.di

import app.analytics5.PropertyEventTracker
import org.kodein.di.TypeReference

class TypeTokenCe : TypeReference<PropertyEventTracker>()
