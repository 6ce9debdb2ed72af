package app.di

import app.settings.LocaleChangeFlow
import di.core.TypeToken

/**
 * Type key for LocaleChangeFlow, held in the generic supertype.
 */
internal class LpIKeyRe : TypeToken<LocaleChangeFlow>()
