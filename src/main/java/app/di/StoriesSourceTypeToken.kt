package app.di

import app.notifications.StoriesSource
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps StoriesSource as its superclass type argument.
 */
public class StoriesSourceTypeToken : TypeToken<StoriesSource>()
