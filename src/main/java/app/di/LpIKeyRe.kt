/*
 * Fixes LocaleChangeFlow as the generic supertype so it can serve as a type key.
 */
package app.di

import app.settings.LocaleChangeFlow
import org.kodein.di.TypeReference

internal class LpIKeyRe : TypeReference<LocaleChangeFlow>()
