package app.di

import app.util.Platform
import org.kodein.type.TypeReference

/**
 * Kodein type token for [Platform].
 */
public class PlatformTypeToken : TypeReference<Platform>()
