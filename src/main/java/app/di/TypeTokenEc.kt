/*
 * Captures DebugMenuChecker as a generic type reference for TT-based Kodein lookups.
 */
package app.di

import app.settings.DebugMenuChecker
import org.kodein.di.TypeReference

internal class TypeTokenEc : TypeReference<DebugMenuChecker>()
