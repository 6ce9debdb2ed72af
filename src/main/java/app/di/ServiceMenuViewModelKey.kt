/*
 * Captures the pair of the ServiceMenuViewModel class and its factory lambda.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.debug.service.ServiceMenuViewModel

class ServiceMenuViewModelKey : TypeReference<Pair<Class<ServiceMenuViewModel>, () -> ServiceMenuViewModel>>()
