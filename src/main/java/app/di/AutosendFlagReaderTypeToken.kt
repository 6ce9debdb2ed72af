/*
 * Captures AutosendFlagReader as a Kodein type key through a generic subclass.
 */
package app.di

import app.userprefs.AutosendFlagReader
import org.kodein.di.TypeReference

class AutosendFlagReaderTypeToken : TypeReference<AutosendFlagReader>()
