package app.di

import di.core.i0_2
import di.core.n_2
import wc.e0_2
import wc.o_2

// Each entry binds a type token to a provider created in the builder's context
internal class RouteConfigurator2 : (n_2.b_2) -> Unit {
    /**
     * Delegates straight to configure, so m receives the same 88 bindings whether this object is
     * invoked as a function or configure is called by name. Calling it twice on one m repeats
     * every binding with new token and provider instances.
     */
    override fun invoke(p1: n_2.b_2) {
            configure(p1)
    }

    /**
     * Applies 88 bindings to m in a fixed sequence: 87 route entries, each passing one key token
     * and one target token to o_2, plus one selector entry through e0_2 after the twenty-first
     * route. Every entry is self-contained, so a new route is added by copying one pair of lines
     * and changing only its key token, target token and provider.
     */
    fun configure(m: n_2.b_2) {
        // Each route calls m.g with two nulls and passes the result of m.a() to o_2, in the same
        // form as every other route. A route written with non-null arguments to m.g, or with
        // something other than m.a() as the first argument to o_2, would be the only one of its
        // kind in this method.
        m.g(i0_2.b(RouteKeyToken1()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken1()), RouteProvider1()))
        m.g(i0_2.b(RouteKeyToken2()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken2()), RouteProvider2()))
        m.g(i0_2.b(RouteKeyToken3()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken3()), RouteProvider3()))
        m.g(i0_2.b(RouteKeyToken4()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken4()), RouteProvider4()))
        m.g(i0_2.b(RouteKeyToken5()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken5()), RouteProvider5()))
        m.g(i0_2.b(RouteKeyToken6()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken6()), RouteProvider6()))
        m.g(i0_2.b(RouteKeyToken7()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken7()), RouteProvider7()))
        m.g(i0_2.b(RouteKeyToken8()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken8()), RouteProvider8()))
        m.g(i0_2.b(RouteKeyToken9()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken9()), RouteProvider9()))
        m.g(i0_2.b(RouteKeyToken10()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken10()), RouteProvider10()))
        m.g(i0_2.b(RouteKeyToken11()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken11()), RouteProvider11()))
        // Entry 12 is the first whose provider name breaks the RouteProviderN pattern. The key
        // token, the target token and the call shape are the same as in the numbered entries.
        m.g(i0_2.b(RouteKeyToken12()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken12()), GatewayProvider()))
        m.g(i0_2.b(RouteKeyToken13()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken13()), RouteProvider13()))
        m.g(i0_2.b(RouteKeyToken14()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken14()), RouteProvider14()))
        m.g(i0_2.b(RouteKeyToken15()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken15()), RouteProvider15()))
        m.g(i0_2.b(RouteKeyToken16()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken16()), RouteProvider16()))
        m.g(i0_2.b(RouteKeyToken17()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken17()), RouteProvider17()))
        m.g(i0_2.b(RouteKeyToken18()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken18()), RouteProvider18()))
        m.g(i0_2.b(RouteKeyToken19()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken19()), RouteProvider19()))
        m.g(i0_2.b(RouteKeyToken20()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken20()), ClientBundleProvider()))
        m.g(i0_2.b(RouteKeyToken21()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken21()), RouteProvider21()))
        // The selector binding is the one entry that does not go through o_2. It wraps the result
        // of m.g in e0_2.a and passes three type tokens and FactorySelector(m) together, with m
        // itself and not m.a() as the routes do. Moving it to another place in the sequence leaves
        // the arguments unchanged.
        e0_2.a(
            m.g(i0_2.b(SelectorKeyToken()), null, null)
        ).a(i0_2.b(ObjectToken()), i0_2.b(SelectorArgToken()), i0_2.b(SelectorTargetToken()), FactorySelector(m))
        // From here on the route numbering continues at 22 because the selector entry takes the
        // slot between RouteKeyToken21 and RouteKeyToken22.
        m.g(i0_2.b(RouteKeyToken22()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken22()), RouteProvider22()))
        m.g(i0_2.b(RouteKeyToken23()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken23()), RouteProvider23()))
        m.g(i0_2.b(RouteKeyToken24()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken24()), SixPartServiceProvider()))
        m.g(i0_2.b(RouteKeyToken25()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken25()), RouteProvider25()))
        m.g(i0_2.b(RouteKeyToken26()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken26()), RouteProvider26()))
        m.g(i0_2.b(RouteKeyToken27()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken27()), RootServicesProvider()))
        m.g(i0_2.b(RouteKeyToken28()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken28()), ServicesBundleProvider()))
        m.g(i0_2.b(RouteKeyToken29()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken29()), RouteProvider29()))
        m.g(i0_2.b(RouteKeyToken30()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken30()), RouteProvider30()))
        m.g(i0_2.b(RouteKeyToken31()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken31()), RouteProvider31()))
        m.g(i0_2.b(RouteKeyToken32()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken32()), SingleWrapperProvider()))
        m.g(i0_2.b(RouteKeyToken33()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken33()), RouteProvider33()))
        m.g(i0_2.b(RouteKeyToken34()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken34()), RouteProvider34()))
        // RouteKeyToken22 through RouteKeyToken87 keep the same form as the first group. The
        // entries with named providers (24, 27, 28, 32, 36, 44 and 67) differ from the others only
        // in the provider passed to o_2.
        m.g(i0_2.b(RouteKeyToken35()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken35()), RouteProvider35()))
        m.g(i0_2.b(RouteKeyToken36()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken36()), ServiceBundleProvider()))
        m.g(i0_2.b(RouteKeyToken37()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken37()), RouteProvider37()))
        m.g(i0_2.b(RouteKeyToken38()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken38()), RouteProvider38()))
        m.g(i0_2.b(RouteKeyToken39()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken39()), RouteProvider39()))
        m.g(i0_2.b(RouteKeyToken40()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken40()), RouteProvider40()))
        m.g(i0_2.b(RouteKeyToken41()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken41()), RouteProvider41()))
        m.g(i0_2.b(RouteKeyToken42()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken42()), RouteProvider42()))
        m.g(i0_2.b(RouteKeyToken43()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken43()), RouteProvider43()))
        m.g(i0_2.b(RouteKeyToken44()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken44()), ClientProvider()))
        m.g(i0_2.b(RouteKeyToken45()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken45()), RouteProvider45()))
        m.g(i0_2.b(RouteKeyToken46()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken46()), RouteProvider46()))
        m.g(i0_2.b(RouteKeyToken47()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken47()), RouteProvider47()))
        m.g(i0_2.b(RouteKeyToken48()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken48()), RouteProvider48()))
        m.g(i0_2.b(RouteKeyToken49()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken49()), RouteProvider49()))
        m.g(i0_2.b(RouteKeyToken50()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken50()), RouteProvider50()))
        m.g(i0_2.b(RouteKeyToken51()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken51()), RouteProvider51()))
        m.g(i0_2.b(RouteKeyToken52()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken52()), RouteProvider52()))
        m.g(i0_2.b(RouteKeyToken53()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken53()), RouteProvider53()))
        m.g(i0_2.b(RouteKeyToken54()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken54()), RouteProvider54()))
        m.g(i0_2.b(RouteKeyToken55()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken55()), RouteProvider55()))
        m.g(i0_2.b(RouteKeyToken56()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken56()), RouteProvider56()))
        m.g(i0_2.b(RouteKeyToken57()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken57()), RouteProvider57()))
        m.g(i0_2.b(RouteKeyToken58()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken58()), RouteProvider58()))
        m.g(i0_2.b(RouteKeyToken59()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken59()), RouteProvider59()))
        m.g(i0_2.b(RouteKeyToken60()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken60()), RouteProvider60()))
        m.g(i0_2.b(RouteKeyToken61()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken61()), RouteProvider61()))
        m.g(i0_2.b(RouteKeyToken62()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken62()), RouteProvider62()))
        m.g(i0_2.b(RouteKeyToken63()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken63()), RouteProvider63()))
        m.g(i0_2.b(RouteKeyToken64()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken64()), RouteProvider64()))
        m.g(i0_2.b(RouteKeyToken65()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken65()), RouteProvider65()))
        m.g(i0_2.b(RouteKeyToken66()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken66()), RouteProvider66()))
        m.g(i0_2.b(RouteKeyToken67()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken67()), SingleServiceProvider()))
        m.g(i0_2.b(RouteKeyToken68()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken68()), RouteProvider68()))
        m.g(i0_2.b(RouteKeyToken69()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken69()), RouteProvider69()))
        m.g(i0_2.b(RouteKeyToken70()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken70()), RouteProvider70()))
        m.g(i0_2.b(RouteKeyToken71()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken71()), RouteProvider71()))
        m.g(i0_2.b(RouteKeyToken72()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken72()), RouteProvider72()))
        m.g(i0_2.b(RouteKeyToken73()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken73()), RouteProvider73()))
        m.g(i0_2.b(RouteKeyToken74()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken74()), RouteProvider74()))
        m.g(i0_2.b(RouteKeyToken75()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken75()), RouteProvider75()))
        m.g(i0_2.b(RouteKeyToken76()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken76()), RouteProvider76()))
        m.g(i0_2.b(RouteKeyToken77()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken77()), RouteProvider77()))
        m.g(i0_2.b(RouteKeyToken78()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken78()), RouteProvider78()))
        m.g(i0_2.b(RouteKeyToken79()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken79()), RouteProvider79()))
        m.g(i0_2.b(RouteKeyToken80()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken80()), RouteProvider80()))
        m.g(i0_2.b(RouteKeyToken81()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken81()), RouteProvider81()))
        m.g(i0_2.b(RouteKeyToken82()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken82()), RouteProvider82()))
        m.g(i0_2.b(RouteKeyToken83()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken83()), RouteProvider83()))
        m.g(i0_2.b(RouteKeyToken84()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken84()), RouteProvider84()))
        m.g(i0_2.b(RouteKeyToken85()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken85()), RouteProvider85()))
        m.g(i0_2.b(RouteKeyToken86()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken86()), RouteProvider86()))
        m.g(i0_2.b(RouteKeyToken87()), null, null).a(
            o_2(m.a(), i0_2.b(RouteTargetToken87()), RouteProvider87()))
    }

}
