/*
 * Captures AppFlagReader as a runtime type token for Kodein bindings.
 */
package app.di

import app.home.AppFlagReader
import org.kodein.di.TypeReference

class ProviderTypeToken25 : TypeReference<AppFlagReader>()
