/*
 * Platform key, through which ServicePreferencesProviderProvider resolves its platform argument.
 */
package app.di

import ua.com.renritra.domain.util.Platform
import org.kodein.di.TypeReference

class PlatformToken : TypeReference<Platform>()
