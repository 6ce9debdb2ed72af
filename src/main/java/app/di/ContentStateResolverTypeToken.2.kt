package app.di

import easteregg2.ContentStateResolver
import di.core.e0_2

/**
 * Type token for looking up ContentStateResolver.
 */
class ContentStateResolverTypeToken : e0_2<ContentStateResolver>()
