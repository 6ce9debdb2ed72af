package app.di

import app.settings.LocaleChangeFlow
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is LocaleChangeFlow.
 */
class LocaleChangeFlowTypeToken : TypeToken<LocaleChangeFlow>()
