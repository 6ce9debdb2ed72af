package app.di

import app.drawer.SidebarItemsInteractor
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is SidebarItemsInteractor.
 */
class SidebarItemsInteractorTypeToken : TypeToken<SidebarItemsInteractor>()
