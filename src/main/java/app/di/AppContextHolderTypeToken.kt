package app.di

import app.home.AppContextHolder
import di.core.e0_2

/**
 * Type token used to look up AppContextHolder in the container.
 */
class AppContextHolderTypeToken : e0_2<AppContextHolder>()
