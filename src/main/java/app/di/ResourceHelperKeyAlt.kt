/*
 * A second type token for ResourceHelper, used in Kodein type lookups.
 */
package app.di

import app.resources2.ResourceHelper
import org.kodein.di.TypeReference

class ResourceHelperKeyAlt : TypeReference<ResourceHelper>()
