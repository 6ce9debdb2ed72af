package app.di

import org.kodein.di.Kodein
import org.kodein.di.bindings.Provider
import org.kodein.di.TT
import org.kodein.di.bindings.subTypes

// Each entry binds a type token to a provider created in the builder's context
internal class RouteConfigurator2 : (Kodein.Builder) -> Unit {
    /**
     * Delegates straight to configure, so m receives the same 88 bindings whether this object is
     * invoked as a function or configure is called by name. Calling it twice on one m repeats
     * every binding with new token and provider instances.
     */
    override fun invoke(p1: Kodein.Builder) {
            configure(p1)
    }

    /**
     * Applies 88 bindings to m in a fixed sequence: 87 route entries, each passing one key token
     * and one target token to o_2, plus one selector entry through e0_2 after the twenty-first
     * route. Every entry is self-contained, so a new route is added by copying one pair of lines
     * and changing only its key token, target token and provider.
     */
    fun configure(m: Kodein.Builder) {
        // Each route calls m.g with two nulls and passes the result of m.contextType to o_2, in the same
        // form as every other route. A route written with non-null arguments to m.g, or with
        // something other than m.contextType as the first argument to o_2, would be the only one of its
        // kind in this method.
        m.Bind(TT(RouteKeyToken1()), null, null).with(Provider(m.contextType, TT(RouteTargetToken1()), RouteProvider1()))
        m.Bind(TT(RouteKeyToken2()), null, null).with(Provider(m.contextType, TT(RouteTargetToken2()), RouteProvider2()))
        m.Bind(TT(RouteKeyToken3()), null, null).with(Provider(m.contextType, TT(RouteTargetToken3()), RouteProvider3()))
        m.Bind(TT(RouteKeyToken4()), null, null).with(Provider(m.contextType, TT(RouteTargetToken4()), RouteProvider4()))
        m.Bind(TT(RouteKeyToken5()), null, null).with(Provider(m.contextType, TT(RouteTargetToken5()), RouteProvider5()))
        m.Bind(TT(RouteKeyToken6()), null, null).with(Provider(m.contextType, TT(RouteTargetToken6()), RouteProvider6()))
        m.Bind(TT(RouteKeyToken7()), null, null).with(Provider(m.contextType, TT(RouteTargetToken7()), RouteProvider7()))
        m.Bind(TT(RouteKeyToken8()), null, null).with(Provider(m.contextType, TT(RouteTargetToken8()), RouteProvider8()))
        m.Bind(TT(RouteKeyToken9()), null, null).with(Provider(m.contextType, TT(RouteTargetToken9()), RouteProvider9()))
        m.Bind(TT(RouteKeyToken10()), null, null).with(Provider(m.contextType, TT(RouteTargetToken10()), RouteProvider10()))
        m.Bind(TT(RouteKeyToken11()), null, null).with(Provider(m.contextType, TT(RouteTargetToken11()), RouteProvider11()))
        // Entry 12 is the first whose provider name breaks the RouteProviderN pattern. The key
        // token, the target token and the call shape are the same as in the numbered entries.
        m.Bind(TT(RouteKeyToken12()), null, null).with(Provider(m.contextType, TT(RouteTargetToken12()), GatewayProvider()))
        m.Bind(TT(RouteKeyToken13()), null, null).with(Provider(m.contextType, TT(RouteTargetToken13()), RouteProvider13()))
        m.Bind(TT(RouteKeyToken14()), null, null).with(Provider(m.contextType, TT(RouteTargetToken14()), RouteProvider14()))
        m.Bind(TT(RouteKeyToken15()), null, null).with(Provider(m.contextType, TT(RouteTargetToken15()), RouteProvider15()))
        m.Bind(TT(RouteKeyToken16()), null, null).with(Provider(m.contextType, TT(RouteTargetToken16()), RouteProvider16()))
        m.Bind(TT(RouteKeyToken17()), null, null).with(Provider(m.contextType, TT(RouteTargetToken17()), RouteProvider17()))
        m.Bind(TT(RouteKeyToken18()), null, null).with(Provider(m.contextType, TT(RouteTargetToken18()), RouteProvider18()))
        m.Bind(TT(RouteKeyToken19()), null, null).with(Provider(m.contextType, TT(RouteTargetToken19()), RouteProvider19()))
        m.Bind(TT(RouteKeyToken20()), null, null).with(Provider(m.contextType, TT(RouteTargetToken20()), ClientBundleProvider()))
        m.Bind(TT(RouteKeyToken21()), null, null).with(Provider(m.contextType, TT(RouteTargetToken21()), RouteProvider21()))
        // The selector binding is the one entry that does not go through o_2. It wraps the result
        // of m.g in e0_2.a and passes three type tokens and FactorySelector(m) together, with m
        // itself and not m.contextType as the routes do. Moving it to another place in the sequence leaves
        // the arguments unchanged.
        m.Bind(TT(SelectorKeyToken()), null, null).subTypes().With(TT(ObjectToken()), TT(SelectorArgToken()), TT(SelectorTargetToken()), FactorySelector(m))
        // From here on the route numbering continues at 22 because the selector entry takes the
        // slot between RouteKeyToken21 and RouteKeyToken22.
        m.Bind(TT(RouteKeyToken22()), null, null).with(Provider(m.contextType, TT(RouteTargetToken22()), RouteProvider22()))
        m.Bind(TT(RouteKeyToken23()), null, null).with(Provider(m.contextType, TT(RouteTargetToken23()), RouteProvider23()))
        m.Bind(TT(RouteKeyToken24()), null, null).with(Provider(m.contextType, TT(RouteTargetToken24()), SixPartServiceProvider()))
        m.Bind(TT(RouteKeyToken25()), null, null).with(Provider(m.contextType, TT(RouteTargetToken25()), RouteProvider25()))
        m.Bind(TT(RouteKeyToken26()), null, null).with(Provider(m.contextType, TT(RouteTargetToken26()), RouteProvider26()))
        m.Bind(TT(RouteKeyToken27()), null, null).with(Provider(m.contextType, TT(RouteTargetToken27()), RootServicesProvider()))
        m.Bind(TT(RouteKeyToken28()), null, null).with(Provider(m.contextType, TT(RouteTargetToken28()), ServicesBundleProvider()))
        m.Bind(TT(RouteKeyToken29()), null, null).with(Provider(m.contextType, TT(RouteTargetToken29()), RouteProvider29()))
        m.Bind(TT(RouteKeyToken30()), null, null).with(Provider(m.contextType, TT(RouteTargetToken30()), RouteProvider30()))
        m.Bind(TT(RouteKeyToken31()), null, null).with(Provider(m.contextType, TT(RouteTargetToken31()), RouteProvider31()))
        m.Bind(TT(RouteKeyToken32()), null, null).with(Provider(m.contextType, TT(RouteTargetToken32()), SingleWrapperProvider()))
        m.Bind(TT(RouteKeyToken33()), null, null).with(Provider(m.contextType, TT(RouteTargetToken33()), RouteProvider33()))
        m.Bind(TT(RouteKeyToken34()), null, null).with(Provider(m.contextType, TT(RouteTargetToken34()), RouteProvider34()))
        // RouteKeyToken22 through RouteKeyToken87 keep the same form as the first group. The
        // entries with named providers (24, 27, 28, 32, 36, 44 and 67) differ from the others only
        // in the provider passed to o_2.
        m.Bind(TT(RouteKeyToken35()), null, null).with(Provider(m.contextType, TT(RouteTargetToken35()), RouteProvider35()))
        m.Bind(TT(RouteKeyToken36()), null, null).with(Provider(m.contextType, TT(RouteTargetToken36()), ServiceBundleProvider()))
        m.Bind(TT(RouteKeyToken37()), null, null).with(Provider(m.contextType, TT(RouteTargetToken37()), RouteProvider37()))
        m.Bind(TT(RouteKeyToken38()), null, null).with(Provider(m.contextType, TT(RouteTargetToken38()), RouteProvider38()))
        m.Bind(TT(RouteKeyToken39()), null, null).with(Provider(m.contextType, TT(RouteTargetToken39()), RouteProvider39()))
        m.Bind(TT(RouteKeyToken40()), null, null).with(Provider(m.contextType, TT(RouteTargetToken40()), RouteProvider40()))
        m.Bind(TT(RouteKeyToken41()), null, null).with(Provider(m.contextType, TT(RouteTargetToken41()), RouteProvider41()))
        m.Bind(TT(RouteKeyToken42()), null, null).with(Provider(m.contextType, TT(RouteTargetToken42()), RouteProvider42()))
        m.Bind(TT(RouteKeyToken43()), null, null).with(Provider(m.contextType, TT(RouteTargetToken43()), RouteProvider43()))
        m.Bind(TT(RouteKeyToken44()), null, null).with(Provider(m.contextType, TT(RouteTargetToken44()), ClientProvider()))
        m.Bind(TT(RouteKeyToken45()), null, null).with(Provider(m.contextType, TT(RouteTargetToken45()), RouteProvider45()))
        m.Bind(TT(RouteKeyToken46()), null, null).with(Provider(m.contextType, TT(RouteTargetToken46()), RouteProvider46()))
        m.Bind(TT(RouteKeyToken47()), null, null).with(Provider(m.contextType, TT(RouteTargetToken47()), RouteProvider47()))
        m.Bind(TT(RouteKeyToken48()), null, null).with(Provider(m.contextType, TT(RouteTargetToken48()), RouteProvider48()))
        m.Bind(TT(RouteKeyToken49()), null, null).with(Provider(m.contextType, TT(RouteTargetToken49()), RouteProvider49()))
        m.Bind(TT(RouteKeyToken50()), null, null).with(Provider(m.contextType, TT(RouteTargetToken50()), RouteProvider50()))
        m.Bind(TT(RouteKeyToken51()), null, null).with(Provider(m.contextType, TT(RouteTargetToken51()), RouteProvider51()))
        m.Bind(TT(RouteKeyToken52()), null, null).with(Provider(m.contextType, TT(RouteTargetToken52()), RouteProvider52()))
        m.Bind(TT(RouteKeyToken53()), null, null).with(Provider(m.contextType, TT(RouteTargetToken53()), RouteProvider53()))
        m.Bind(TT(RouteKeyToken54()), null, null).with(Provider(m.contextType, TT(RouteTargetToken54()), RouteProvider54()))
        m.Bind(TT(RouteKeyToken55()), null, null).with(Provider(m.contextType, TT(RouteTargetToken55()), RouteProvider55()))
        m.Bind(TT(RouteKeyToken56()), null, null).with(Provider(m.contextType, TT(RouteTargetToken56()), RouteProvider56()))
        m.Bind(TT(RouteKeyToken57()), null, null).with(Provider(m.contextType, TT(RouteTargetToken57()), RouteProvider57()))
        m.Bind(TT(RouteKeyToken58()), null, null).with(Provider(m.contextType, TT(RouteTargetToken58()), RouteProvider58()))
        m.Bind(TT(RouteKeyToken59()), null, null).with(Provider(m.contextType, TT(RouteTargetToken59()), RouteProvider59()))
        m.Bind(TT(RouteKeyToken60()), null, null).with(Provider(m.contextType, TT(RouteTargetToken60()), RouteProvider60()))
        m.Bind(TT(RouteKeyToken61()), null, null).with(Provider(m.contextType, TT(RouteTargetToken61()), RouteProvider61()))
        m.Bind(TT(RouteKeyToken62()), null, null).with(Provider(m.contextType, TT(RouteTargetToken62()), RouteProvider62()))
        m.Bind(TT(RouteKeyToken63()), null, null).with(Provider(m.contextType, TT(RouteTargetToken63()), RouteProvider63()))
        m.Bind(TT(RouteKeyToken64()), null, null).with(Provider(m.contextType, TT(RouteTargetToken64()), RouteProvider64()))
        m.Bind(TT(RouteKeyToken65()), null, null).with(Provider(m.contextType, TT(RouteTargetToken65()), RouteProvider65()))
        m.Bind(TT(RouteKeyToken66()), null, null).with(Provider(m.contextType, TT(RouteTargetToken66()), RouteProvider66()))
        m.Bind(TT(RouteKeyToken67()), null, null).with(Provider(m.contextType, TT(RouteTargetToken67()), SingleServiceProvider()))
        m.Bind(TT(RouteKeyToken68()), null, null).with(Provider(m.contextType, TT(RouteTargetToken68()), RouteProvider68()))
        m.Bind(TT(RouteKeyToken69()), null, null).with(Provider(m.contextType, TT(RouteTargetToken69()), RouteProvider69()))
        m.Bind(TT(RouteKeyToken70()), null, null).with(Provider(m.contextType, TT(RouteTargetToken70()), RouteProvider70()))
        m.Bind(TT(RouteKeyToken71()), null, null).with(Provider(m.contextType, TT(RouteTargetToken71()), RouteProvider71()))
        m.Bind(TT(RouteKeyToken72()), null, null).with(Provider(m.contextType, TT(RouteTargetToken72()), RouteProvider72()))
        m.Bind(TT(RouteKeyToken73()), null, null).with(Provider(m.contextType, TT(RouteTargetToken73()), RouteProvider73()))
        m.Bind(TT(RouteKeyToken74()), null, null).with(Provider(m.contextType, TT(RouteTargetToken74()), RouteProvider74()))
        m.Bind(TT(RouteKeyToken75()), null, null).with(Provider(m.contextType, TT(RouteTargetToken75()), RouteProvider75()))
        m.Bind(TT(RouteKeyToken76()), null, null).with(Provider(m.contextType, TT(RouteTargetToken76()), RouteProvider76()))
        m.Bind(TT(RouteKeyToken77()), null, null).with(Provider(m.contextType, TT(RouteTargetToken77()), RouteProvider77()))
        m.Bind(TT(RouteKeyToken78()), null, null).with(Provider(m.contextType, TT(RouteTargetToken78()), RouteProvider78()))
        m.Bind(TT(RouteKeyToken79()), null, null).with(Provider(m.contextType, TT(RouteTargetToken79()), RouteProvider79()))
        m.Bind(TT(RouteKeyToken80()), null, null).with(Provider(m.contextType, TT(RouteTargetToken80()), RouteProvider80()))
        m.Bind(TT(RouteKeyToken81()), null, null).with(Provider(m.contextType, TT(RouteTargetToken81()), RouteProvider81()))
        m.Bind(TT(RouteKeyToken82()), null, null).with(Provider(m.contextType, TT(RouteTargetToken82()), RouteProvider82()))
        m.Bind(TT(RouteKeyToken83()), null, null).with(Provider(m.contextType, TT(RouteTargetToken83()), RouteProvider83()))
        m.Bind(TT(RouteKeyToken84()), null, null).with(Provider(m.contextType, TT(RouteTargetToken84()), RouteProvider84()))
        m.Bind(TT(RouteKeyToken85()), null, null).with(Provider(m.contextType, TT(RouteTargetToken85()), RouteProvider85()))
        m.Bind(TT(RouteKeyToken86()), null, null).with(Provider(m.contextType, TT(RouteTargetToken86()), RouteProvider86()))
        m.Bind(TT(RouteKeyToken87()), null, null).with(Provider(m.contextType, TT(RouteTargetToken87()), RouteProvider87()))
    }

}
