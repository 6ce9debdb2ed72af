/*
 * Kodein type token whose superclass type argument is LocaleChangeFlow, readable at runtime.
 */
package app.di

import app.settings.LocaleChangeFlow
import org.kodein.di.TypeReference

class LocaleChangeFlowTypeToken : TypeReference<LocaleChangeFlow>()
