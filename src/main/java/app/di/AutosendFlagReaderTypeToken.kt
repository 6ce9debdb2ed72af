package app.di

import app.userprefs.AutosendFlagReader
import di.core.TypeToken

/**
 * Type key for AutosendFlagReader, built by ProvideAutosendFlagReader.
 */
class AutosendFlagReaderTypeToken : TypeToken<AutosendFlagReader>()
