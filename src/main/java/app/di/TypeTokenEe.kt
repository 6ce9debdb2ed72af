/*
 * Captures PropertyEventTracker as a reusable Kodein type reference.
 */
package app.di

import app.analytics5.PropertyEventTracker
import org.kodein.di.TypeReference

internal class TypeTokenEe : TypeReference<PropertyEventTracker>()
