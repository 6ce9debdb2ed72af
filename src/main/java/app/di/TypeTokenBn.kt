/*
 * Carries StoriesSource as a superclass type argument kept at runtime.
 */
package app.di

import app.notifications.StoriesSource
import org.kodein.di.TypeReference

class TypeTokenBn : TypeReference<StoriesSource>()
