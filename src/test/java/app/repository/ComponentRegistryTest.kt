package app.repository

import app.payment.model.Clearable
import app.payment.model.Refreshable
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The repositories' lifecycle runs through ComponentRegistry: stopping refreshes every Refreshable
 * section first, then clears every section, each in registration order, and a section registered
 * twice is reached once.
 */
class ComponentRegistryTest {
    private val calls = mutableListOf<String>()

    private inner class RefreshableSection(private val name: String) : Clearable, Refreshable {
        override fun clearCache() { calls += "$name.clear" }
        override fun refreshAll() { calls += "$name.refresh" }
    }

    private inner class PlainSection(private val name: String) : Clearable {
        override fun clearCache() { calls += "$name.clear" }
    }

    @Test
    fun stopRefreshesThenClearsInRegistrationOrder() {
        val registry = ComponentRegistry()
        val first = RefreshableSection("first").register(registry)
        PlainSection("second").register(registry)
        RefreshableSection("third").register(registry)
        first.register(registry)

        registry.stopAll()

        assertEquals(
            listOf("first.refresh", "third.refresh", "first.clear", "second.clear", "third.clear"),
            calls
        )
    }
}
