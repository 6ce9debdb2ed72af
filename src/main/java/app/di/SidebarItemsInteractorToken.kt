/*
 * Kodein type key whose type argument is SidebarItemsInteractor.
 */
package app.di

import app.drawer.SidebarItemsInteractor
import org.kodein.di.TypeReference

class SidebarItemsInteractorToken : TypeReference<SidebarItemsInteractor>()
