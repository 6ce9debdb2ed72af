package app.di

import org.kodein.di.TT
import app.analytics5.ScreenTracker
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds a [ScreenTracker] from dependencies resolved in the scope.
 */
class ProviderFactoryGe : (NoArgSimpleBindingKodein<*>) -> ScreenTracker {

	override fun invoke(p1: NoArgSimpleBindingKodein<*>): ScreenTracker = ScreenTracker(
			section = p1.Instance(TT(TypeTokenBu()), null),
	)
}
