package app.di

import di.core.TypeToken
import ua.com.renritra.screen.debug.service.ServiceMenuViewModel

/**
 * Injection key for the ServiceMenuViewModel class and factory pair.
 */
class ServiceMenuViewModelKey : TypeToken<Pair<Class<ServiceMenuViewModel>, () -> ServiceMenuViewModel>>()
