package app.di

import app.notifications.StoriesSource
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps StoriesSource as the reified type.
 */
class StoriesSourceTypeToken : TypeReference<StoriesSource>()
