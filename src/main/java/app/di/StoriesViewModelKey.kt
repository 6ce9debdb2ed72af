package app.di

import di.core.TypeToken
import ua.com.renritra.screen.stories.StoriesViewModel

/**
 * Matches the exact pair type StoriesViewModelBinding returns, keeping the concrete class.
 */
class StoriesViewModelKey : TypeToken<Pair<Class<StoriesViewModel>, () -> StoriesViewModel>>()
