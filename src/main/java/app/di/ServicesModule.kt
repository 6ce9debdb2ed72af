/*
 * Declares named Kodein modules for app, API, auth, use-case, presenter and view-model bindings,
 * and assembles them with Android, network, storage, data and delivery modules into one lazily
 * built container. Each module's init block receives a Kodein.Builder and registers bindings on
 * it. createModule is the entry point: nothing is bound until the returned LazyKodein is first
 * accessed. Bindings resolve their own dependencies only when retrieved, so a module may rely on
 * types bound by a module imported after it.
 */
package app.di

import app.di2.baseModule
import app.di3.AppModules
import app.delivery.injection.domainTag
import injection.deliveryDataModule
import org.kodein.di.Kodein
import org.kodein.di.LazyKodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import retrofit2.Retrofit
import ua.com.renritra.base.data.remote.rest.api.AddressesApi
import ua.com.renritra.base.data.remote.rest.api.AuthApi
import ua.com.renritra.base.data.remote.rest.api.ChatApi
import ua.com.renritra.base.data.remote.rest.api.NotificationsApi
import ua.com.renritra.base.data.remote.rest.api.SpeedTestApi
import ua.com.renritra.base.data.remote.rest.api.TicketsApi
import ua.com.renritra.base.data.remote.rest.api.WalletApi
import ua.com.renritra.base.data.remote.rest.api.WeatherApi
import ua.com.renritra.core.EvrivelApp
import ua.com.renritra.data.remote.rest.api.Api
import ua.com.renritra.data.remote.rest.api.OrdersApi
import ua.com.renritra.data.remote.rest.api.RouteApi
import org.kodein.di.android.androidCoreModule

object ServicesModule {
    val appScope: Kodein.Module = Kodein.Module("app", init = ServicesConfig)

    /**
     * A class instance works as the init block because it implements the same (Kodein.Builder) ->
     * Unit function type that the lambda form on the presenters module uses.
     */
    val apiScope: Kodein.Module = Kodein.Module("api", init = BindingsRegistrar())

    // Binds every REST API interface as a singleton created from the shared Retrofit instance
    private class BindingsRegistrar : (Kodein.Builder) -> Unit {
        // Kodein calls this once while building the container; it only registers the bindings and
        // creates no API objects yet.
        override fun invoke(builder: Kodein.Builder) {
            with(builder) {
                // The singleton body first runs when AuthApi is requested, and it looks up
                // Retrofit at that moment. Any module imported into the same container may supply
                // that Retrofit binding; the API types here do not depend on one another. After
                // the first call, the created instance is reused for every later lookup, and the
                // same holds for each binding below.
                bind<AuthApi>() with singleton {
                    instance<Retrofit>().create(AuthApi::class.java)
                }
                bind<RouteApi>() with singleton {
                    instance<Retrofit>().create(RouteApi::class.java)
                }
                bind<WalletApi>() with singleton {
                    instance<Retrofit>().create(WalletApi::class.java)
                }
                bind<NotificationsApi>() with singleton {
                    instance<Retrofit>().create(NotificationsApi::class.java)
                }
                bind<OrdersApi>() with singleton {
                    instance<Retrofit>().create(OrdersApi::class.java)
                }
                bind<TicketsApi>() with singleton {
                    instance<Retrofit>().create(TicketsApi::class.java)
                }
                bind<Api>() with singleton {
                    instance<Retrofit>().create(Api::class.java)
                }
                bind<AddressesApi>() with singleton {
                    instance<Retrofit>().create(AddressesApi::class.java)
                }
                bind<ChatApi>() with singleton {
                    instance<Retrofit>().create(ChatApi::class.java)
                }
                bind<WeatherApi>() with singleton {
                    instance<Retrofit>().create(WeatherApi::class.java)
                }
                bind<SpeedTestApi>() with singleton {
                    instance<Retrofit>().create(SpeedTestApi::class.java)
                }
            }
        }
    }

    val authScope: Kodein.Module = Kodein.Module("auth", init = SingletonModule)

    val domainUseCasesScope: Kodein.Module = Kodein.Module("domain-usecases", init = RouteConfigurator2())

    val presentationUseCasesScope: Kodein.Module = Kodein.Module("presentation-usecases", init = PresentationRouteConfigurator())

    /**
     * The init is passed as a lambda that calls bindViewModels with ViewModelBindings as receiver,
     * rather than as a ready-made init object like the other modules.
     */
    val presentersScope: Kodein.Module = Kodein.Module("presenters", init = { with(ViewModelBindings) { bindViewModels() } })

    val viewModelsScope: Kodein.Module = Kodein.Module("viewmodels", init = RouteBuilderBlock)

    /**
     * The import block runs only on the first access to the returned LazyKodein. Every import
     * passes allowOverride = false, so building the container fails if two imported modules bind
     * the same type and tag. The delivery scope() is called inside this block, so it is evaluated
     * when the container is built, not when createModule is called.
     */
    fun createModule(application: EvrivelApp): LazyKodein = Kodein.lazy {
        
        import(androidCoreModule(application), allowOverride = false)
        
        import(appScope, allowOverride = false)
        
        import(baseModule, allowOverride = false)
        
        import(AppModules.network, allowOverride = false)
        
        import(AppModules.localStorage, allowOverride = false)
        
        import(AppModules.dataSourceSections, allowOverride = false)
        
        import(AppModules.data, allowOverride = false)
        
        import(domainUseCasesScope, allowOverride = false)
        
        import(presentationUseCasesScope, allowOverride = false)
        
        import(presentersScope, allowOverride = false)
        
        import(viewModelsScope, allowOverride = false)
        
        import(apiScope, allowOverride = false)
        
        import(authScope, allowOverride = false)
        
        import(domainTag, allowOverride = false)
        
        import(deliveryDataModule, allowOverride = false)
        
        import(app.delivery.injection.scope(), allowOverride = false)
        
    }
}
