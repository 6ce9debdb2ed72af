package app.di

import di.core.TypeToken
import easteregg2.ContentStateResolver

/**
 * Captures ContentStateResolver as a container lookup key via a generic subclass.
 */
class ContentStateResolverTypeToken : TypeToken<ContentStateResolver>()
