package app.di

import app.drawer.SidebarItemsInteractor
import di.core.e0_2

/**
 * Fixes SidebarItemsInteractor as the generic argument so it stays readable at runtime.
 */
class SidebarItemsInteractorTypeToken : e0_2<SidebarItemsInteractor>()
