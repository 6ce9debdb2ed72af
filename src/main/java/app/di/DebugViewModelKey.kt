/*
 * Kodein key for the DebugViewModel class paired with its factory lambda.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.debug.DebugViewModel

class DebugViewModelKey : TypeReference<Pair<Class<DebugViewModel>, () -> DebugViewModel>>()
