package app.di

import app.home.AppContextHolder
import di.core.TypeToken

/**
 * Same type as AppContextHolderToken, so both look up one binding.
 */
internal class AppContextHolderToken2 : TypeToken<AppContextHolder>()
