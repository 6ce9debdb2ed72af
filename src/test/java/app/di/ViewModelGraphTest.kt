/*
 * Builds a small Kodein container by hand with the three bindings the view model module uses: a
 * set binding, one entry added to it for FirstViewModel, and the factory singleton made by
 * VersionServiceBinding. The tests then check that the factory builds a view model only through a
 * set entry, and that repeated lookups return one factory.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.kodein.di.AnyToken
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.InSet
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.SetBinding
import org.kodein.di.bindings.Singleton
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The "viewmodels" module's wiring: each screen adds a (class, factory) pair to one set binding,
 * and the ViewModelProvider.Factory singleton (VersionServiceBinding) serves the screens from it.
 */
class ViewModelGraphTest {
    class FirstViewModel : ViewModel()
    class SecondViewModel : ViewModel()

    /**
     * Every FirstViewModel built by the set entry's lambda is recorded here, so a test can tell
     * the factory's result came from that lambda.
     */
    private val created = mutableListOf<ViewModel>()

    private val kodein = Kodein {
        Bind(null, null).from(SetBinding(AnyToken, TT(ViewModelProviderTypeTokenThird()), TT(ViewModelProviderSetTypeTokenFifth())))
        /**
         * A Provider binding: each lookup yields a new pair, and the pair's lambda builds a
         * FirstViewModel only when it is called.
         */
        Bind(TT(ViewModelProviderTypeTokenThird()), null, null).InSet(TT(ViewModelProviderSetTypeTokenFifth()))
            .with(Provider(contextType, TT(ViewModelProviderTypeTokenThird())) { FirstViewModel::class.java to { FirstViewModel().also { created += it } } })
        Bind(TT(ViewModelFactoryToken()), null, null)
            .with(Singleton(scope, contextType, TT(ViewModelFactoryToken()), null, true, VersionServiceBinding()))
    }

    @Test
    fun factoryBuildsTheViewModelOfItsSetEntry() {
        val factory = kodein.direct.instance<ViewModelProvider.Factory>()
        val viewModel = factory.create(FirstViewModel::class.java)
        // Exactly one view model was built and it is the one returned. The second lookup gives the
        // same factory because that binding is a Singleton.
        assertSame(created.single(), viewModel)
        assertSame(factory, kodein.direct.instance<ViewModelProvider.Factory>())
    }

    @Test
    fun factoryRefusesAViewModelNoScreenAdded() {
        val factory = kodein.direct.instance<ViewModelProvider.Factory>()
        val error = runCatching { factory.create(SecondViewModel::class.java) }.exceptionOrNull()
        // SecondViewModel has no set entry, so create throws IllegalArgumentException instead of
        // building it.
        assertTrue(error is IllegalArgumentException)
    }
}
