package app.di

import org.kodein.di.Kodein
import org.kodein.di.bindings.Singleton
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.subTypes
import org.kodein.di.TT

/**
 * Registers the service bindings: singletons, providers and one set binding.
 */
object ServicesConfig : Function1<Kodein.Builder, Unit> {
    /**
     * Each line pairs a type token with a factory; two builders appear, a0_2 with extra arguments
     * and a flag of true, and o_2 with fewer arguments.
     */
    fun configure(builder: Kodein.Builder) {
        // The type token picks the binding's key and the type reference names the result type;
        // both are wrapped by i0_2.b before use.
        builder.Bind(TT(CursorSourceTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(CursorSourceTypeReference()), null, true, CursorSourceFactory()))
        builder.Bind(TT(ProviderHolderTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(ProviderHolderTypeReference()), null, true, ProviderHolderFactory()))
        builder.Bind(TT(PaymentConstantTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(PaymentConstantTypeReference()), null, true, PaymentConstantFactory()))
        builder.Bind(TT(PaymentStoreTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(PaymentStoreTypeReference()), null, true, PaymentStoreFactory()))
        builder.Bind(TT(SharedStateTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(SharedStateTypeReference()), null, true, SharedStateFactory()))
        builder.Bind(TT(ConstantKeyTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(ConstantKeyTypeReference()), null, true, ConstantKeyFactory()))
        builder.Bind(TT(AppLifecycleObserverTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(AppLifecycleObserverTypeReference()), null, true, AppLifecycleObserverFactory()))
        builder.Bind(TT(ModelProviderTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(ModelProviderTypeReference()), null, true, ModelProviderFactory()))
        builder.Bind(TT(StartupServiceTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(StartupServiceTypeReference()), null, true, StartupServiceFactory()))
        builder.Bind(TT(CartCallbackTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(CartCallbackTypeReference()), null, true, CartCallbackFactory()))
        builder.Bind(TT(SettingsRuntimeTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(SettingsRuntimeTypeReference()), null, true, SettingsRuntimeFactory()))
        builder.Bind(TT(LokaliseResourcesTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(LokaliseResourcesTypeReference()), null, true, LokaliseResourcesFactory()))
        builder.Bind(TT(SharedServiceTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(SharedServiceTypeReference()), null, true, SharedServiceFactory()))
        builder.Bind(TT(PaymentModelTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(PaymentModelTypeReference()), null, true, PaymentModelFactory()))
        builder.Bind(TT(MetaDataTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(MetaDataTypeReference()), null, true, MetaDataFactory()))
        builder.Bind(TT(DefaultCalendarTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(DefaultCalendarTypeReference()), null, true, DefaultCalendarFactory()))
        builder.Bind(TT(ConfigTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(ConfigTypeReference()), null, true, ConfigFactory()))
        // This binding and the other o_2 lines are built from builder.contextType alone, without
        // builder.scope or the true flag that the a0_2 lines pass.
        builder.Bind(TT(OffersApiTypeToken()), null, null).with(Provider(builder.contextType, TT(OffersApiTypeReference()), OffersApiFactory()))
        // This set binding passes three element tokens and a BindingFactory that keeps the
        // builder, so it can read other bindings.
        builder.Bind(TT(AdapterSetTypeToken()), null, null).subTypes().With(TT(AppArtifactsTypeToken()), TT(BalanceCasefileTypeToken()), TT(CreditRepositoryCategoryTypeToken()), BindingFactory(builder))
        builder.Bind(TT(WorkspaceTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(WorkspaceTypeReference()), null, true, WorkspaceFactory()))
        builder.Bind(TT(LocalBroadcastManagerTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(LocalBroadcastManagerTypeReference()), null, true, LocalBroadcastManagerFactory()))
        builder.Bind(TT(CartListenerTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(CartListenerTypeReference()), null, true, CartListenerFactory()))
        builder.Bind(TT(CourierStoreTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(CourierStoreTypeReference()), null, true, CourierStoreFactory()))
        builder.Bind(TT(CourierServiceTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(CourierServiceTypeReference()), null, true, CourierServiceFactory()))
        builder.Bind(TT(CartItemHandlerTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(CartItemHandlerTypeReference()), null, true, CartItemHandlerFactory()))
        builder.Bind(TT(CartItemCallbackTypeToken()), null, null).with(Provider(builder.contextType, TT(CartItemCallbackTypeReference()), CartItemCallbackFactory()))
        builder.Bind(TT(NotificationBuilderTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(NotificationBuilderTypeReference()), null, true, NotificationBuilderFactory()))
        builder.Bind(TT(CartMetaFlowTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(CartMetaFlowTypeReference()), null, true, CartMetaFlowFactory()))
        builder.Bind(TT(CartSupplierTypeToken()), null, null).with(Provider(builder.contextType, TT(CartSupplierTypeReference()), CartSupplierFactory()))
        builder.Bind(TT(DataPairTypeToken()), null, null).with(Singleton(builder.scope, builder.contextType, TT(DataPairTypeReference()), null, true, DataPairFactory()))
        builder.Bind(TT(LogisticsOptionsTypeToken()), null, null).with(Provider(builder.contextType, TT(LogisticsOptionsTypeReference()), LogisticsOptionsFactory()))
        builder.Bind(TT(ToastInitializerTypeToken()), null, null).with(Provider(builder.contextType, TT(ToastInitializerTypeReference()), ToastInitializerFactory()))
        builder.Bind(TT(CourierUpsellStateTypeToken()), null, null).with(Provider(builder.contextType, TT(CourierUpsellStateTypeReference()), CourierUpsellStateFactory()))
        builder.Bind(TT(LocaleResourcesTypeToken()), null, null).with(Provider(builder.contextType, TT(LocaleResourcesTypeReference()), LocaleResourcesFactory()))
        builder.Bind(TT(DispatcherTypeToken()), null, null).with(Provider(builder.contextType, TT(DispatcherTypeReference()), DispatcherFactory()))
        builder.Bind(TT(TariffMetaTypeToken()), null, null).with(Provider(builder.contextType, TT(TariffMetaTypeReference()), TariffMetaFactory()))
        builder.Bind(TT(GenericServiceTypeToken()), null, null).with(Provider(builder.contextType, TT(GenericServiceTypeReference()), GenericServiceFactory()))
        // Bindings are registered in this order; the code here shows no lookup between them, so
        // reordering these calls does not change the arguments any factory receives.
        builder.Bind(TT(OrderFlowTypeToken()), null, null).with(Provider(builder.contextType, TT(OrderFlowTypeReference()), OrderFlowFactory()))
    }

    /**
     * Running this object as a function does the same as calling configure on the builder.
     */
    override fun invoke(builder: Kodein.Builder) {
        configure(builder)
    }
}
