/*
 * Captures Platform as a TypeReference superclass argument, giving Kodein a runtime type key.
 */
package app.di

import ua.com.renritra.domain.util.Platform
import org.kodein.di.TypeReference

public class PlatformTypeToken : TypeReference<Platform>()
