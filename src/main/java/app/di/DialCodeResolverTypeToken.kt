package app.di

import app.auth.verification.DialCodeResolver
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps DialCodeResolver as its superclass type argument.
 */
public class DialCodeResolverTypeToken : TypeToken<DialCodeResolver>()
