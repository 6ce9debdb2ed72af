/*
 * Runtime-retained Kodein type key for AppContextHolder bindings and lookups.
 */
package app.di

import app.home.AppContextHolder
import org.kodein.di.TypeReference

internal class AppContextHolderToken : TypeReference<AppContextHolder>()
