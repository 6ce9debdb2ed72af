/*
 * Captures PreferenceFetcher so Kodein can key a binding by it.
 */
package app.di

import app.userprefs.PreferenceFetcher
import org.kodein.di.TypeReference

internal class TypeTokenF9 : TypeReference<PreferenceFetcher>()
