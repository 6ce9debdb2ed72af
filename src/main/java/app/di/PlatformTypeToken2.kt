/*
 * Captures the same Platform type as PlatformTypeToken, in a separate class.
 */
package app.di

import ua.com.renritra.domain.util.Platform
import org.kodein.di.TypeReference

public class PlatformTypeToken2 : TypeReference<Platform>()
