package app.di

import di.binding.ProviderScope
import di.core.typeOf
import ua.com.renritra.screen.sidebar.freerides.invites.dialog.EditPromocodeViewModel

/**
 * Pairs EditPromocodeViewModel's class with a lazily invoked factory for class-keyed lookup.
 */
class EditPromocodeViewModelBinding :
    (ProviderScope<*>) -> Pair<Class<EditPromocodeViewModel>, () -> EditPromocodeViewModel> {

    override fun invoke(provider: ProviderScope<*>): Pair<Class<EditPromocodeViewModel>, () -> EditPromocodeViewModel> {
        return Pair(EditPromocodeViewModel::class.java, EditPromocodeViewModelFactory(provider))
    }

    /**
     * Each invoke resolves both dependencies again from the injector before building a new
     * instance.
     */
    class EditPromocodeViewModelFactory(private val provider: ProviderScope<*>) :
        () -> EditPromocodeViewModel {

        override fun invoke(): EditPromocodeViewModel {
            // Argument order must match the EditPromocodeViewModel constructor parameters.
            return EditPromocodeViewModel(
                provider.injector.instance(typeOf(type = EditPromocodeFirstDependencyTypeToken()), null),
                provider.injector.instance(typeOf(type = EditPromocodeSecondDependencyTypeToken()), null)
            )
        }
    }
}
