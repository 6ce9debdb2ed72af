package app.di

import app.util.Platform
import di.core.TypeToken

/**
 * The same type argument as PlatformTypeToken, but declared as a separate token class.
 */
public class PlatformTypeToken2 : TypeToken<Platform>()
