/*
 * Subclassing TypeReference keeps InAppUpdateManager as a runtime type for container lookups.
 */
package app.di

import org.kodein.di.TypeReference
import inappupdate.InAppUpdateManager

class InAppUpdateManagerTypeToken : TypeReference<InAppUpdateManager>()
