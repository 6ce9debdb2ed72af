/*
 * Kodein type key that binds or retrieves DebugMenuChecker by its type.
 */
package app.di

import app.settings.DebugMenuChecker
import org.kodein.di.TypeReference

class DebugMenuCheckerTypeToken : TypeReference<DebugMenuChecker>()
