package app.di

import app.userprefs.AutosendFlagReader
import di.core.TypeToken

/**
 * The subclass keeps AutosendFlagReader as a type argument for lookup at runtime.
 */
class AutosendFlagReaderTypeToken : TypeToken<AutosendFlagReader>()
