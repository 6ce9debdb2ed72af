package app.di

import app.util.Platform
import di.core.TypeToken

/**
 * The same type as PlatformTypeToken2, but declared as a separate token class.
 */
public class PlatformTypeToken : TypeToken<Platform>()
