/*
 * Kodein type token capturing the AppFlagReader type for binding lookups.
 */
package app.di

import app.home.AppFlagReader
import org.kodein.di.TypeReference

class AppFlagReaderTypeToken : TypeReference<AppFlagReader>()
