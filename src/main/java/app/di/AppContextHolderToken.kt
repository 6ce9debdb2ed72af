package app.di

import app.home.AppContextHolder
import di.core.TypeToken

/**
 * Captures AppContextHolder as a reified type key for container lookups.
 */
internal class AppContextHolderToken : TypeToken<AppContextHolder>()
