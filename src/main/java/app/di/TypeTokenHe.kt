/*
 * Captures ScreenTracker as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.analytics5.ScreenTracker
import org.kodein.di.TypeReference

class TypeTokenHe : TypeReference<ScreenTracker>()
