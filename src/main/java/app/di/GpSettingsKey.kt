/*
 * Captures the GpSettings type for building a Kodein type token.
 */
package app.di

import org.kodein.di.TypeReference
import settings.GpSettings

class GpSettingsKey : TypeReference<GpSettings>()
