/*
 * Second Kodein type key, naming the same AppContextHolder type as AppContextHolderToken.
 */
package app.di

import app.home.AppContextHolder
import org.kodein.di.TypeReference

internal class AppContextHolderToken2 : TypeReference<AppContextHolder>()
