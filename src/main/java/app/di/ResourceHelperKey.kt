/*
 * Type token that names ResourceHelper for Kodein binding and retrieval.
 */
package app.di

import app.resources2.ResourceHelper
import org.kodein.di.TypeReference

class ResourceHelperKey : TypeReference<ResourceHelper>()
