/*
 * Supplies the EditPromocodeViewModel binding as a pair of its class and a factory that builds the
 * view model from the given provider.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ua.com.renritra.screen.sidebar.freerides.invites.dialog.EditPromocodeViewModel

class EditPromocodeViewModelBinding :
    (NoArgSimpleBindingKodein<*>) -> Pair<Class<EditPromocodeViewModel>, () -> EditPromocodeViewModel> {

    override fun invoke(provider: NoArgSimpleBindingKodein<*>): Pair<Class<EditPromocodeViewModel>, () -> EditPromocodeViewModel> {
        return Pair(EditPromocodeViewModel::class.java, EditPromocodeViewModelFactory(provider))
    }

    /**
     * Holds the provider and builds a new EditPromocodeViewModel per call, resolving both
     * arguments by their inferred parameter types.
     */
    class EditPromocodeViewModelFactory(private val provider: NoArgSimpleBindingKodein<*>) :
        () -> EditPromocodeViewModel {

        override fun invoke(): EditPromocodeViewModel {
            return EditPromocodeViewModel(
                provider.instance(),
                provider.instance()
            )
        }
    }
}
