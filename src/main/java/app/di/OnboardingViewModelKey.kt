/*
 * Captures the OnboardingViewModel class-and-factory pair type for a type token.
 */
package app.di

import org.kodein.di.TypeReference
import ua.com.renritra.screen.info.OnboardingViewModel

class OnboardingViewModelKey : TypeReference<Pair<Class<OnboardingViewModel>, () -> OnboardingViewModel>>()
