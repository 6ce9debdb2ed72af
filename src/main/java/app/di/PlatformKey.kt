/*
 * Type token naming the domain Platform type for Kodein lookups.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.domain.util.Platform

class PlatformKey : TypeReference<Platform>()
