package app.di

import di.core.i0_2
import di.core.n_2
import wc.a0_2
import wc.e0_2
import wc.o_2

/**
 * Registers the service bindings: singletons, providers and one set binding.
 */
object ServicesConfig : Function1<n_2.b_2, Unit> {
    /**
     * Each line pairs a type token with a factory; two builders appear, a0_2 with extra arguments
     * and a flag of true, and o_2 with fewer arguments.
     */
    fun configure(builder: n_2.b_2) {
        // The type token picks the binding's key and the type reference names the result type;
        // both are wrapped by i0_2.b before use.
        builder.g(i0_2.b(CursorSourceTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(CursorSourceTypeReference()), null, true, CursorSourceFactory()))
        builder.g(i0_2.b(ProviderHolderTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(ProviderHolderTypeReference()), null, true, ProviderHolderFactory()))
        builder.g(i0_2.b(PaymentConstantTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(PaymentConstantTypeReference()), null, true, PaymentConstantFactory()))
        builder.g(i0_2.b(PaymentStoreTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(PaymentStoreTypeReference()), null, true, PaymentStoreFactory()))
        builder.g(i0_2.b(SharedStateTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(SharedStateTypeReference()), null, true, SharedStateFactory()))
        builder.g(i0_2.b(ConstantKeyTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(ConstantKeyTypeReference()), null, true, ConstantKeyFactory()))
        builder.g(i0_2.b(AppLifecycleObserverTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(AppLifecycleObserverTypeReference()), null, true, AppLifecycleObserverFactory()))
        builder.g(i0_2.b(ModelProviderTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(ModelProviderTypeReference()), null, true, ModelProviderFactory()))
        builder.g(i0_2.b(StartupServiceTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(StartupServiceTypeReference()), null, true, StartupServiceFactory()))
        builder.g(i0_2.b(CartCallbackTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(CartCallbackTypeReference()), null, true, CartCallbackFactory()))
        builder.g(i0_2.b(SettingsRuntimeTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(SettingsRuntimeTypeReference()), null, true, SettingsRuntimeFactory()))
        builder.g(i0_2.b(LokaliseResourcesTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(LokaliseResourcesTypeReference()), null, true, LokaliseResourcesFactory()))
        builder.g(i0_2.b(SharedServiceTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(SharedServiceTypeReference()), null, true, SharedServiceFactory()))
        builder.g(i0_2.b(PaymentModelTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(PaymentModelTypeReference()), null, true, PaymentModelFactory()))
        builder.g(i0_2.b(MetaDataTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(MetaDataTypeReference()), null, true, MetaDataFactory()))
        builder.g(i0_2.b(DefaultCalendarTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(DefaultCalendarTypeReference()), null, true, DefaultCalendarFactory()))
        builder.g(i0_2.b(ConfigTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(ConfigTypeReference()), null, true, ConfigFactory()))
        // This binding and the other o_2 lines are built from builder.a() alone, without
        // builder.b() or the true flag that the a0_2 lines pass.
        builder.g(i0_2.b(OffersApiTypeToken()), null, null).a(o_2(builder.a(), i0_2.b(OffersApiTypeReference()), OffersApiFactory()))
        // This set binding passes three element tokens and a BindingFactory that keeps the
        // builder, so it can read other bindings.
        e0_2.a(builder.g(i0_2.b(AdapterSetTypeToken()), null, null)).a(i0_2.b(AppArtifactsTypeToken()), i0_2.b(BalanceCasefileTypeToken()), i0_2.b(CreditRepositoryCategoryTypeToken()), BindingFactory(builder))
        builder.g(i0_2.b(WorkspaceTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(WorkspaceTypeReference()), null, true, WorkspaceFactory()))
        builder.g(i0_2.b(LocalBroadcastManagerTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(LocalBroadcastManagerTypeReference()), null, true, LocalBroadcastManagerFactory()))
        builder.g(i0_2.b(CartListenerTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(CartListenerTypeReference()), null, true, CartListenerFactory()))
        builder.g(i0_2.b(CourierStoreTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(CourierStoreTypeReference()), null, true, CourierStoreFactory()))
        builder.g(i0_2.b(CourierServiceTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(CourierServiceTypeReference()), null, true, CourierServiceFactory()))
        builder.g(i0_2.b(CartItemHandlerTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(CartItemHandlerTypeReference()), null, true, CartItemHandlerFactory()))
        builder.g(i0_2.b(CartItemCallbackTypeToken()), null, null).a(o_2(builder.a(), i0_2.b(CartItemCallbackTypeReference()), CartItemCallbackFactory()))
        builder.g(i0_2.b(NotificationBuilderTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(NotificationBuilderTypeReference()), null, true, NotificationBuilderFactory()))
        builder.g(i0_2.b(CartMetaFlowTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(CartMetaFlowTypeReference()), null, true, CartMetaFlowFactory()))
        builder.g(i0_2.b(CartSupplierTypeToken()), null, null).a(o_2(builder.a(), i0_2.b(CartSupplierTypeReference()), CartSupplierFactory()))
        builder.g(i0_2.b(DataPairTypeToken()), null, null).a(a0_2(builder.b(), builder.a(), i0_2.b(DataPairTypeReference()), null, true, DataPairFactory()))
        builder.g(i0_2.b(LogisticsOptionsTypeToken()), null, null).a(o_2(builder.a(), i0_2.b(LogisticsOptionsTypeReference()), LogisticsOptionsFactory()))
        builder.g(i0_2.b(ToastInitializerTypeToken()), null, null).a(o_2(builder.a(), i0_2.b(ToastInitializerTypeReference()), ToastInitializerFactory()))
        builder.g(i0_2.b(CourierUpsellStateTypeToken()), null, null).a(o_2(builder.a(), i0_2.b(CourierUpsellStateTypeReference()), CourierUpsellStateFactory()))
        builder.g(i0_2.b(LocaleResourcesTypeToken()), null, null).a(o_2(builder.a(), i0_2.b(LocaleResourcesTypeReference()), LocaleResourcesFactory()))
        builder.g(i0_2.b(DispatcherTypeToken()), null, null).a(o_2(builder.a(), i0_2.b(DispatcherTypeReference()), DispatcherFactory()))
        builder.g(i0_2.b(TariffMetaTypeToken()), null, null).a(o_2(builder.a(), i0_2.b(TariffMetaTypeReference()), TariffMetaFactory()))
        builder.g(i0_2.b(GenericServiceTypeToken()), null, null).a(o_2(builder.a(), i0_2.b(GenericServiceTypeReference()), GenericServiceFactory()))
        // Bindings are registered in this order; the code here shows no lookup between them, so
        // reordering these calls does not change the arguments any factory receives.
        builder.g(i0_2.b(OrderFlowTypeToken()), null, null).a(o_2(builder.a(), i0_2.b(OrderFlowTypeReference()), OrderFlowFactory()))
    }

    /**
     * Running this object as a function does the same as calling configure on the builder.
     */
    override fun invoke(builder: n_2.b_2) {
        configure(builder)
    }
}
