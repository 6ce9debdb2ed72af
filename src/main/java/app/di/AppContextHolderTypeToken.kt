/*
 * Kodein TypeReference keeping AppContextHolder's full type for binding and lookup.
 */
package app.di

import app.home.AppContextHolder
import org.kodein.di.TypeReference

class AppContextHolderTypeToken : TypeReference<AppContextHolder>()
