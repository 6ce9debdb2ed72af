package app.di

import app.userprefs.AutosendFlagReader
import di.core.TypeToken

/**
 * Type key for AutosendFlagReader, held in the generic supertype.
 */
internal class QpEKeySi : TypeToken<AutosendFlagReader>()
