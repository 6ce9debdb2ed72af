package app.di

import app.notifications.StoriesSource
import di.core.e0_2

/**
 * The subclass fixes StoriesSource as its superclass type argument.
 */
class TypeTokenBn : e0_2<StoriesSource>()
