/*
 * Checks how EtaOnMapGroupProvider.resolve picks an experiment group from the profile's analytics
 * flag and the group name in the order settings. Both collaborators are proxies that throw on any
 * unexpected call, so resolve may read only getProfile and getEtaOnMapGroupName.
 */
package growth.analytics

import app.city2.User
import app.payment.model.AppRepository
import app.user.sections.UserProfileProvider
import com.google.gson.Gson
import order4.OrderFacade
import org.junit.Assert.assertEquals
import org.junit.Test
import ua.com.renritra.domain.models.growth.EtaOnMapGroup
import java.lang.reflect.Proxy

/** How a growth experiment picks the rider's group from the remote config. */
class GrowthGroupRulesTest {

    /**
     * Any call on the returned proxy throws, so the rider repository handed to UserProfileProvider
     * must go unused.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> error("unexpected call ${method.name}") } as T

    private fun provider(tester: Boolean, remoteGroup: String): EtaOnMapGroupProvider {
        val profile = object : UserProfileProvider(unused<AppRepository.RiderRepository>()) {
            // The JSON holds only the analytics flag, so every other User field stays unset.
            override fun getProfile(): User = Gson().fromJson("""{"analytics":$tester}""", User::class.java)
        }
        // The proxy answers getEtaOnMapGroupName with remoteGroup and throws on anything else.
        val config = Proxy.newProxyInstance(
            OrderFacade.OrderSettingsApi::class.java.classLoader, arrayOf(OrderFacade.OrderSettingsApi::class.java)
        ) { _, method, _ ->
            if (method.name == "getEtaOnMapGroupName") remoteGroup else error("unexpected call ${method.name}")
        } as OrderFacade.OrderSettingsApi
        return EtaOnMapGroupProvider(profile, config)
    }

    @Test
    fun aRiderGetsTheGroupTheRemoteConfigNames() {
        // The name "b" puts a non-tester in group B.
        assertEquals(EtaOnMapGroup.B, provider(tester = false, remoteGroup = "b").resolve())
    }

    @Test
    fun testersStayInTheDefaultGroup() {
        // A tester stays in DEFAULT even when the config names "b".
        assertEquals(EtaOnMapGroup.DEFAULT, provider(tester = true, remoteGroup = "b").resolve())
    }

    @Test
    fun anUnknownGroupNameFallsBackToTheDefaultGroup() {
        // An unrecognised name, "zz", falls back to DEFAULT instead of failing.
        assertEquals(EtaOnMapGroup.DEFAULT, provider(tester = false, remoteGroup = "zz").resolve())
    }
}
