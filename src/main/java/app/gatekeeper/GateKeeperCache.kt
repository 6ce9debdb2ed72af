/*
 * Keeps flags per application id in concurrent maps. putGateKeepers fills a new inner map before
 * storing it, replacing the app's whole set, and a later duplicate name overwrites an earlier one.
 * getGateKeepers returns a list copy, or null for an app never stored.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperCache {
    // ApplicationId > GateKeeper Name > GateKeeper
    private val gateKeepersByApp = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? =
        gateKeepersByApp[appId]?.values?.toList()

    fun putGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        gateKeepersByApp[appId] = ConcurrentHashMap<String, GateKeeper>()
            .apply {
                for (gateKeeper in gateKeeperList) {
                    put(gateKeeper.name, gateKeeper)
                }
            }
    }

}
