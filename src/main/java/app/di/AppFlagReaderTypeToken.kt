package app.di

import app.home.AppFlagReader
import di.core.TypeToken

/**
 * The subclass keeps AppFlagReader as a type argument that can be read at runtime.
 */
class AppFlagReaderTypeToken : TypeToken<AppFlagReader>()
