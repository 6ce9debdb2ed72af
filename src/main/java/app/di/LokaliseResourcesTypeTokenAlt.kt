/*
 * A second token that yields the same LokaliseResources runtime type as
 * LokaliseResourcesTypeToken.
 */
package app.di

import com.lokalise.sdk.LokaliseResources
import org.kodein.di.TypeReference

class LokaliseResourcesTypeTokenAlt : TypeReference<LokaliseResources>()
