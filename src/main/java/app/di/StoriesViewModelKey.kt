/*
 * Kodein type token naming a pair of StoriesViewModel's class and a lambda that returns one.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.stories.StoriesViewModel

class StoriesViewModelKey : TypeReference<Pair<Class<StoriesViewModel>, () -> StoriesViewModel>>()
