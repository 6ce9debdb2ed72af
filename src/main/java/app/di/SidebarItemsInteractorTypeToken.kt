/*
 * Captures SidebarItemsInteractor as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import app.drawer.SidebarItemsInteractor
import org.kodein.di.TypeReference

class SidebarItemsInteractorTypeToken : TypeReference<SidebarItemsInteractor>()
