/*
 * Fills a Kodein builder with view-model creators that are read back as one set, plus one scoped
 * singleton bound to ViewModelFactoryToken. When RouteBuilderBlock is invoked with a
 * Kodein.Builder, it first declares a set binding, then adds seventy-one Provider entries to that
 * set, and binds the singleton last. Sixty-seven of those entries pair a prepared creator with its
 * own key token. The four delivery entries build a Pair of a view-model Class and a constructor
 * lambda inline. Every value is a local of invoke, but creators referenced without a constructor
 * call are the same instances on each run, and the set declaration must come before any InSet
 * entry.
 */
package app.di

import org.kodein.di.Kodein
import org.kodein.di.bindings.Singleton
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.SetBinding
import org.kodein.di.bindings.InSet
import org.kodein.di.AnyToken
import org.kodein.di.TT
import org.kodein.di.generic
import org.kodein.di.generic.instance
import ua.com.renritra.delivery.presentation.DeliveryHostViewModel
import ua.com.renritra.delivery.presentation.screen.flow.start.DeliveryStartFlowViewModel
import ua.com.renritra.delivery.presentation.screen.flow.autocomplete.DeliveryAutocompleteViewModel
import ua.com.renritra.delivery.presentation.screen.flow.info.DeliveryInfoViewModel

/**
 * A Function1 from Kodein.Builder to Unit has the same type as Kodein.Builder.() -> Unit. So this
 * object can be passed wherever a builder block is expected, and the builder then arrives as self.
 */
public object RouteBuilderBlock : Function1<Kodein.Builder, Unit> {
  // Declares the set binding, adds one provider per entry to that set, then binds a scoped singleton
  public override fun invoke(self: Kodein.Builder) {
    // This Bind overload takes no type, so the entry's bound type comes from the binding passed to
    // from. Here that is the SetBinding's created type, key2.
    val entry1 = self.Bind(null, null)
    // AnyToken is the set's context type. An InSet entry finds its set by the entry's own context
    // type, the set type and the tag, so each Provider's self.contextType must resolve to this
    // same context for that lookup to succeed.
    val tp1 = AnyToken
    // TT of an instance gives a token for that object's runtime class. A fresh
    // ViewModelProviderTypeTokenThird built in every block therefore still yields equal tokens,
    // which is how all the blocks below name the same element type.
    val key1 = TT(ViewModelProviderTypeTokenThird())
    // key2 is the set's created type and the token every InSet call passes. Each entry looks the
    // set up under it as soon as with runs. If this declaration were removed or moved below the
    // entries, the first of them would throw an IllegalStateException while the builder runs.
    val key2 = TT(ViewModelProviderSetTypeTokenFifth())
    // SetBinding joins the same AnyToken result (tp1) with two type tokens. The first token names the
    // element type and the second names the set type that the per-screen blocks add to.
    entry1.from(SetBinding(tp1, key1, key2))
    // Every block below has the same four steps: open an entry for a bind type with self.Bind, wrap
    // it with InSet for the matching set type, create the provider, then add it with a Provider built
    // from self.contextType, a key token and that provider. A new screen needs all four steps, or its
    // provider is not added.
    val binder1 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    // DriverProfileViewModelProvider is named without a constructor call, so one shared instance
    // serves every run of invoke. The creators for settings, autocomplete, multiple orders and
    // order flow further down are handled the same way, while all the others are constructed anew
    // each time.
    val p1 = DriverProfileViewModelProvider
    // self.contextType is called again for each entry rather than being stored once and shared, so each
    // Provider gets the value from its own call.
    val pKey = self.contextType
    // The key token wrapped by TT is what goes into the Provider next to the provider object. The bind type and
    // set type tokens only choose the entry that receives it.
    val keyKey = TT(DriverProfileViewModelTypeToken())
    // Each provider object is made once per invoke and handed to exactly one Provider. No two blocks
    // share a provider instance.
    binder1.with(Provider(pKey, keyKey, p1))
    // Each entry is a Provider, so its creator runs again every time the set is retrieved rather
    // than once. Whatever it returns is rebuilt on every read of the set.
    val binder2 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p2 = FavoritesViewModelProvider()
    val pKey2 = self.contextType
    val keyKey2 = TT(FavoritesViewModelMapTypeToken())
    binder2.with(Provider(pKey2, keyKey2, p2))
    // The key token classes across these sixty-seven entries are all distinct; a new entry should
    // get its own token class as well.
    val binder3 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p3 = RateDriverViewModelBinding()
    val pKey3 = self.contextType
    val keyKey3 = TT(RateDriverViewModelProviderTypeToken())
    binder3.with(Provider(pKey3, keyKey3, p3))
    val binder4 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p4 = CityListViewModelBinding()
    val pKey4 = self.contextType
    // Here the names run the other way round: the creator is CityListViewModelBinding and the key
    // token is the class called CityListViewModelProvider. Trace this entry by the token class,
    // not by the creator's name.
    val keyKey4 = TT(CityListViewModelProvider())
    binder4.with(Provider(pKey4, keyKey4, p4))
    val binder5 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p5 = PaymentsViewModelBinding()
    val pKey5 = self.contextType
    val keyKey5 = TT(PaymentsViewModelTypeToken())
    binder5.with(Provider(pKey5, keyKey5, p5))
    val binder6 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p6 = PromocodeViewModelBinding()
    val pKey6 = self.contextType
    val keyKey6 = TT(PromocodeViewModelEntry())
    binder6.with(Provider(pKey6, keyKey6, p6))
    val binder7 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p7 = PromoEventViewModelBinding()
    val pKey7 = self.contextType
    val keyKey7 = TT(PromoEventViewModelTypeToken())
    binder7.with(Provider(pKey7, keyKey7, p7))
    val binder8 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p8 = MultiRoutePointsViewModelProvider()
    val pKey8 = self.contextType
    val keyKey8 = TT(MultiRoutePointsViewModelEntry())
    binder8.with(Provider(pKey8, keyKey8, p8))
    val binder9 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p9 = ActiveOrderChangeViewModelBinding()
    val pKey9 = self.contextType
    val keyKey9 = TT(ActiveOrderChangeViewModelKey())
    binder9.with(Provider(pKey9, keyKey9, p9))
    val binder10 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p10 = ActiveOrderChangePriceViewModelProvider()
    val pKey10 = self.contextType
    val keyKey10 = TT(ActiveOrderChangePriceViewModelEntryType())
    binder10.with(Provider(pKey10, keyKey10, p10))
    val binder11 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    // Creators here are Provider, Binding or ProviderFactory classes. Each one is passed the same
    // way, as the third argument of Provider, so the suffix does not change how the entry is
    // bound.
    val p11 = ActiveOrderElsaNexProviderFactory()
    val pKey11 = self.contextType
    val keyKey11 = TT(ActiveOrderElsaNexViewModelTypeToken())
    binder11.with(Provider(pKey11, keyKey11, p11))
    val binder12 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p12 = OrderFlowCostPickerViewModelProvider()
    val pKey12 = self.contextType
    val keyKey12 = TT(OrderFlowCostPickerViewModelProviderToken())
    binder12.with(Provider(pKey12, keyKey12, p12))
    val binder13 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p13 = AddPromoViewModelBinding()
    val pKey13 = self.contextType
    val keyKey13 = TT(AddPromoViewModelToken())
    binder13.with(Provider(pKey13, keyKey13, p13))
    val binder14 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p14 = RateActiveOrderViewModelProvider()
    val pKey14 = self.contextType
    val keyKey14 = TT(RateActiveOrderViewModelTypeToken())
    binder14.with(Provider(pKey14, keyKey14, p14))
    val binder15 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p15 = OnboardingViewModelProvider()
    val pKey15 = self.contextType
    val keyKey15 = TT(OnboardingViewModelKey())
    binder15.with(Provider(pKey15, keyKey15, p15))
    val binder16 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p16 = WfpViewModelProvider()
    val pKey16 = self.contextType
    val keyKey16 = TT(WfpViewModelEntryType())
    binder16.with(Provider(pKey16, keyKey16, p16))
    val binder17 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p17 = AddEvrivelCardProviderFactory()
    val pKey17 = self.contextType
    val keyKey17 = TT(AddEvrivelCardViewModelTypeToken())
    binder17.with(Provider(pKey17, keyKey17, p17))
    val binder18 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    // DeliveryViewModelProvider is its own entry, separate from the four delivery view models
    // added inline at the end. Both kinds land in the same set.
    val p18 = DeliveryViewModelProvider()
    val pKey18 = self.contextType
    val keyKey18 = TT(DeliveryViewModelTypeToken())
    binder18.with(Provider(pKey18, keyKey18, p18))
    val binder19 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p19 = AddFondyCardViewModelBinding()
    val pKey19 = self.contextType
    val keyKey19 = TT(AddFondyCardViewModelProviderTypeToken())
    binder19.with(Provider(pKey19, keyKey19, p19))
    val binder20 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p20 = AddCardViewModelProvider()
    val pKey20 = self.contextType
    val keyKey20 = TT(AddCardViewModelEntry())
    binder20.with(Provider(pKey20, keyKey20, p20))
    val binder21 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p21 = NewCountriesListViewModelBinding()
    val pKey21 = self.contextType
    val keyKey21 = TT(NewCountriesListViewModelKey())
    binder21.with(Provider(pKey21, keyKey21, p21))
    val binder22 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p22 = OrderOptionsViewModelProvider()
    val pKey22 = self.contextType
    val keyKey22 = TT(OrderOptionsViewModelEntryType())
    binder22.with(Provider(pKey22, keyKey22, p22))
    val binder23 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p23 = PaymentsListProviderFactory()
    val pKey23 = self.contextType
    val keyKey23 = TT(PaymentsListViewModelKey())
    binder23.with(Provider(pKey23, keyKey23, p23))
    val binder24 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p24 = PrivaTixMapViewModelProvider()
    val pKey24 = self.contextType
    val keyKey24 = TT(PrivaTixMapViewModelKey())
    binder24.with(Provider(pKey24, keyKey24, p24))
    val binder25 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p25 = DebugViewModelBinding()
    val pKey25 = self.contextType
    val keyKey25 = TT(DebugViewModelKey())
    binder25.with(Provider(pKey25, keyKey25, p25))
    val binder26 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p26 = FeedbackViewModelBinding()
    val pKey26 = self.contextType
    val keyKey26 = TT(FeedbackViewModelToken())
    binder26.with(Provider(pKey26, keyKey26, p26))
    val binder27 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p27 = DonationViewModelProvider()
    val pKey27 = self.contextType
    val keyKey27 = TT(DonationProviderTypeToken())
    binder27.with(Provider(pKey27, keyKey27, p27))
    val binder28 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p28 = StoriesViewModelBinding()
    val pKey28 = self.contextType
    // The token here is the plain ViewModelKey. StoriesViewModelBinding is tied to it only by this
    // pairing, so a lookup by that token reaches this creator.
    val keyKey28 = TT(ViewModelKey())
    binder28.with(Provider(pKey28, keyKey28, p28))
    val binder29 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p29 = RenteDexViewModelProvider()
    val pKey29 = self.contextType
    val keyKey29 = TT(RenteDexViewModelMapTypeToken())
    binder29.with(Provider(pKey29, keyKey29, p29))
    val binder30 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p30 = DispatcherProviderFactory()
    val pKey30 = self.contextType
    val keyKey30 = TT(DispatcherViewModelKey())
    binder30.with(Provider(pKey30, keyKey30, p30))
    val binder31 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p31 = ArchiveViewModelProvider()
    val pKey31 = self.contextType
    val keyKey31 = TT(ArchiveViewModelKey())
    binder31.with(Provider(pKey31, keyKey31, p31))
    val binder32 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p32 = FavoriteListViewModelBinding()
    val pKey32 = self.contextType
    val keyKey32 = TT(FavoriteListViewModelToken())
    binder32.with(Provider(pKey32, keyKey32, p32))
    // Each with call adds its entry at once. An exception from one entry stops invoke, which
    // leaves every later entry and the singleton unbound.
    val binder33 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p33 = MapViewModelProvider()
    val pKey33 = self.contextType
    val keyKey33 = TT(MapViewModelEntry())
    binder33.with(Provider(pKey33, keyKey33, p33))
    val binder34 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p34 = ActiveOrderViewModelBinding()
    val pKey34 = self.contextType
    val keyKey34 = TT(ActiveOrderViewModelKey())
    binder34.with(Provider(pKey34, keyKey34, p34))
    val binder35 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p35 = AuthViewModelProvider()
    val pKey35 = self.contextType
    val keyKey35 = TT(AuthViewModelMapTypeToken())
    binder35.with(Provider(pKey35, keyKey35, p35))
    val binder36 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p36 = ServiceMenuProviderFactory()
    val pKey36 = self.contextType
    val keyKey36 = TT(ServiceMenuViewModelKey())
    binder36.with(Provider(pKey36, keyKey36, p36))
    val binder37 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p37 = HomeViewModelProvider()
    val pKey37 = self.contextType
    val keyKey37 = TT(HomeViewModelKey())
    binder37.with(Provider(pKey37, keyKey37, p37))
    val binder38 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    // SettingsViewModelProvider is an object reference rather than a new instance, so any state
    // held in it outlives a single invoke.
    val p38 = SettingsViewModelProvider
    val pKey38 = self.contextType
    val keyKey38 = TT(SettingsViewModelProviderTypeToken())
    binder38.with(Provider(pKey38, keyKey38, p38))
    val binder39 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p39 = SettingsAdvertisementViewModelProvider()
    val pKey39 = self.contextType
    val keyKey39 = TT(SettingsAdvertisementViewModelEntry())
    binder39.with(Provider(pKey39, keyKey39, p39))
    val binder40 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p40 = SettingsTripsViewModelBinding()
    val pKey40 = self.contextType
    val keyKey40 = TT(SettingsTripsViewModelKey())
    binder40.with(Provider(pKey40, keyKey40, p40))
    val binder41 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p41 = OrderOptionDetailsViewModelProvider()
    val pKey41 = self.contextType
    val keyKey41 = TT(OrderOptionDetailsViewModelMapTypeToken())
    binder41.with(Provider(pKey41, keyKey41, p41))
    val binder42 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p42 = OrderFlowViewModelBinding()
    val pKey42 = self.contextType
    val keyKey42 = TT(OrderFlowViewModelKey())
    binder42.with(Provider(pKey42, keyKey42, p42))
    val binder43 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p43 = MainActivityViewModelBinding()
    val pKey43 = self.contextType
    val keyKey43 = TT(MainActivityViewModelTypeToken())
    binder43.with(Provider(pKey43, keyKey43, p43))
    val binder44 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p44 = OrdersHistoryViewModelBinding()
    val pKey44 = self.contextType
    val keyKey44 = TT(OrdersHistoryViewModelProviderTypeToken())
    binder44.with(Provider(pKey44, keyKey44, p44))
    val binder45 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p45 = OrderDetailsViewModelProvider()
    val pKey45 = self.contextType
    val keyKey45 = TT(OrderDetailsViewModelEntry())
    binder45.with(Provider(pKey45, keyKey45, p45))
    val binder46 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p46 = AddFavoriteViewModelBinding()
    val pKey46 = self.contextType
    val keyKey46 = TT(AddFavoriteViewModelKey())
    binder46.with(Provider(pKey46, keyKey46, p46))
    val binder47 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p47 = ActiveOrderChangePaymentMethodViewModelProvider()
    val pKey47 = self.contextType
    val keyKey47 = TT(ActiveOrderChangePaymentMethodViewModelMapTypeToken())
    binder47.with(Provider(pKey47, keyKey47, p47))
    val binder48 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p48 = DebtViewModelProvider()
    val pKey48 = self.contextType
    val keyKey48 = TT(DebtViewModelProviderToken())
    binder48.with(Provider(pKey48, keyKey48, p48))
    val binder49 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p49 = PromocontentViewModelBinding()
    val pKey49 = self.contextType
    val keyKey49 = TT(PromocontentViewModelTypeToken())
    binder49.with(Provider(pKey49, keyKey49, p49))
    val binder50 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    // There are two autocomplete creators. One is this shared object under
    // AutocompleteViewModelTypeToken, and the other is a constructed
    // AutocompleteViewModelProvider2 under AutocompleteViewModelEntryType. Their tokens differ, so
    // both stay in the set as separate entries.
    val p50 = AutocompleteViewModelProvider
    val pKey50 = self.contextType
    val keyKey50 = TT(AutocompleteViewModelTypeToken())
    binder50.with(Provider(pKey50, keyKey50, p50))
    val binder51 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p51 = ElevenDependencyViewModelProvider()
    val pKey51 = self.contextType
    // The creator ElevenDependencyViewModelProvider is paired with PriceScreenViewModelKey. The
    // token, not the creator's name, is what this entry is registered under.
    val keyKey51 = TT(PriceScreenViewModelKey())
    binder51.with(Provider(pKey51, keyKey51, p51))
    val binder52 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p52 = EditCardNameViewModelBinding()
    val pKey52 = self.contextType
    val keyKey52 = TT(EditCardNameViewModelEntryType())
    binder52.with(Provider(pKey52, keyKey52, p52))
    val binder53 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p53 = EvvaRiaFormViewModelProvider()
    val pKey53 = self.contextType
    val keyKey53 = TT(EvvaRiaFormViewModelTypeToken())
    binder53.with(Provider(pKey53, keyKey53, p53))
    val binder54 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p54 = InviteFriendViewModelProvider()
    val pKey54 = self.contextType
    val keyKey54 = TT(InviteFriendViewModelProviderToken())
    binder54.with(Provider(pKey54, keyKey54, p54))
    val binder55 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p55 = EditPromocodeViewModelBinding()
    val pKey55 = self.contextType
    val keyKey55 = TT(EditPromocodeViewModelToken())
    binder55.with(Provider(pKey55, keyKey55, p55))
    val binder56 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    // MultipleOrdersViewModelProvider is referenced without parentheses, so the same instance is
    // reused on every invoke. MultipleDeliveryOrdersViewModelBinding further down is a separate,
    // constructed creator with its own key.
    val p56 = MultipleOrdersViewModelProvider
    val pKey56 = self.contextType
    val keyKey56 = TT(MultipleOrdersViewModelTypeToken())
    binder56.with(Provider(pKey56, keyKey56, p56))
    val binder57 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p57 = ChatViewModelProvider()
    val pKey57 = self.contextType
    val keyKey57 = TT(ChatViewModelKey())
    binder57.with(Provider(pKey57, keyKey57, p57))
    val binder58 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p58 = CharityAndHelpViewModelProvider()
    val pKey58 = self.contextType
    val keyKey58 = TT(CharityAndHelpViewModelTypeToken())
    binder58.with(Provider(pKey58, keyKey58, p58))
    val binder59 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p59 = DeliveryOrderFlowProviderFactory()
    val pKey59 = self.contextType
    val keyKey59 = TT(DeliveryOrderFlowViewModelKey())
    binder59.with(Provider(pKey59, keyKey59, p59))
    val binder60 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p60 = TripsViewModelProvider()
    val pKey60 = self.contextType
    // TripsViewModelProvider is registered under ProfileViewModelKey, so this entry is found by
    // that token and not by any trips-named one.
    val keyKey60 = TT(ProfileViewModelKey())
    binder60.with(Provider(pKey60, keyKey60, p60))
    val binder61 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p61 = SuperappOrderFlowViewModelBinding()
    val pKey61 = self.contextType
    val keyKey61 = TT(SuperappOrderFlowViewModelToken())
    binder61.with(Provider(pKey61, keyKey61, p61))
    val binder62 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    // OrderFlowViewModelProvider is a shared object paired with AccountTypeToken. The constructed
    // OrderFlowViewModelBinding earlier uses OrderFlowViewModelKey, and the two remain distinct
    // entries.
    val p62 = OrderFlowViewModelProvider
    val pKey62 = self.contextType
    val keyKey62 = TT(AccountTypeToken())
    binder62.with(Provider(pKey62, keyKey62, p62))
    val binder63 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p63 = MultipleDeliveryOrdersViewModelBinding()
    val pKey63 = self.contextType
    val keyKey63 = TT(MultipleDeliveryOrdersViewModelKey())
    binder63.with(Provider(pKey63, keyKey63, p63))
    val binder64 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    // This is the second autocomplete creator. It is constructed per invoke, unlike the shared
    // AutocompleteViewModelProvider object, and is keyed by AutocompleteViewModelEntryType.
    val p64 = AutocompleteViewModelProvider2()
    val pKey64 = self.contextType
    val keyKey64 = TT(AutocompleteViewModelEntryType())
    binder64.with(Provider(pKey64, keyKey64, p64))
    val binder65 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p65 = FullScreenEasterEggViewModelProvider()
    val pKey65 = self.contextType
    val keyKey65 = TT(FullScreenEasterEggViewModelKey())
    binder65.with(Provider(pKey65, keyKey65, p65))
    val binder66 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p66 = BlacklistScreenViewModelProvider()
    val pKey66 = self.contextType
    val keyKey66 = TT(BlacklistScreenViewModelKey())
    binder66.with(Provider(pKey66, keyKey66, p66))
    val binder67 = self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
    val p67 = DeliveryActiveOrderViewModelBinding()
    val pKey67 = self.contextType
    val keyKey67 = TT(DeliveryActiveOrderViewModelKey())
    // After this sixty-seventh prepared creator, the delivery entries below keep the same bind
    // type and set type. They supply their creator as an inline lambda with a generic created type
    // instead of a TT token.
    binder67.with(Provider(pKey67, keyKey67, p67))
    // The delivery host and start screens' view models, built from what they take.
    self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
        .with(Provider(self.contextType, generic<Pair<Class<DeliveryHostViewModel>, () -> DeliveryHostViewModel>>()) { DeliveryHostViewModel::class.java to { DeliveryHostViewModel(instance(), instance()) } })
    // As with the host entry above, the outer lambda only builds the Pair.
    // DeliveryStartFlowViewModel's constructor and its two instance() lookups run only when the
    // inner lambda is called.
    self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
        .with(Provider(self.contextType, generic<Pair<Class<DeliveryStartFlowViewModel>, () -> DeliveryStartFlowViewModel>>()) { DeliveryStartFlowViewModel::class.java to { DeliveryStartFlowViewModel(instance(), instance()) } })
    // The delivery order's info step (DeliveryInfoFragment).
    self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
        .with(Provider(self.contextType, generic<Pair<Class<DeliveryInfoViewModel>, () -> DeliveryInfoViewModel>>()) {
            // The Pair holds the view model's Class first and a no-argument function that
            // constructs it second. The generic token spells out this exact Pair type, so the
            // Class literal and the lambda's result must name the same class or the code does not
            // compile.
            DeliveryInfoViewModel::class.java to {
                // Each of the ten instance() calls is resolved by the type of the constructor
                // parameter it fills. Parameters of the same type get the same binding. A type
                // with no binding makes Kodein throw when this lambda runs, not while the builder
                // runs.
                DeliveryInfoViewModel(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance())
            }
        })
    // The delivery address search's view model (DeliveryAutocompleteFragment).
    self.Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
        .with(Provider(self.contextType, generic<Pair<Class<DeliveryAutocompleteViewModel>, () -> DeliveryAutocompleteViewModel>>()) {
            // This has the same shape as the info entry: a Class paired with a constructor lambda,
            // under a generic token that repeats that Pair type exactly.
            DeliveryAutocompleteViewModel::class.java to {
                // These ten lookups happen anew on every call of the inner lambda. Each view model
                // built this way gets whatever its bindings yield at that moment: fresh objects
                // from Provider bindings, shared ones from singletons.
                DeliveryAutocompleteViewModel(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance())
            }
        })
    // This last entry is opened through self.Bind like the others, but it is not wrapped by InSet. It
    // is completed directly with a Singleton instead of being added to a set.
    val entry33 = self.Bind(TT(ViewModelFactoryToken()), null, null)
    // VersionServiceBinding is constructed here and used as the singleton's creator. It is invoked
    // only when ViewModelFactoryToken is first retrieved in a scope context, never during invoke
    // itself.
    val creator = VersionServiceBinding()
    // self.scope supplies the scope key for this entry only. None of the per-screen blocks above
    // calls self.scope.
    val scopeKey = self.scope
    // tp69 is the singleton's context type. Singleton's type parameters make the compiler check
    // that the scope's context type is accepted by this token.
    val tp69 = self.contextType
    // tk33 repeats entry33's bind type as the created type, so the singleton supplies exactly that
    // binding. The null keeps Kodein's default reference maker, and true synchronizes first
    // creation so that concurrent first lookups share one instance.
    val tk33 = TT(ViewModelFactoryToken())
    // Singleton takes the scope key, a fresh self.contextType value, the VersionServiceBinding token, null and
    // true, with the PlatformDefaultBinding instance last. It is built after all sixty-seven set
    // entries have been added, and it is the only place in this block where a true flag is passed.
    entry33.with(Singleton(scopeKey, tp69, tk33, null, true, creator))
  }
}
