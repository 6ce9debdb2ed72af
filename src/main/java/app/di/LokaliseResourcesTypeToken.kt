/*
 * Subclassing TypeReference keeps LokaliseResources as a runtime type for container lookups.
 */
package app.di

import com.lokalise.sdk.LokaliseResources
import org.kodein.di.TypeReference

class LokaliseResourcesTypeToken : TypeReference<LokaliseResources>()
