/*
 * Fixes AutosendFlagReader as the generic supertype so it can serve as a type key.
 */
package app.di

import app.userprefs.AutosendFlagReader
import org.kodein.di.TypeReference

internal class QpEKeySi : TypeReference<AutosendFlagReader>()
