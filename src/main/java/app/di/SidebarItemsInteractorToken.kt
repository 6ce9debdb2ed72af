package app.di

import app.drawer.SidebarItemsInteractor
import di.core.TypeToken

/**
 * Key for the object that SidebarItemsInteractorProvider builds.
 */
class SidebarItemsInteractorToken : TypeToken<SidebarItemsInteractor>()
