/*
 * Captures DebugMenuChecker as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.settings.DebugMenuChecker
import org.kodein.di.TypeReference

class TypeTokenHc : TypeReference<DebugMenuChecker>()
