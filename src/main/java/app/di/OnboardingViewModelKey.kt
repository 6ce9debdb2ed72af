package app.di

import di.core.TypeToken
import ua.com.renritra.screen.info.OnboardingViewModel

/**
 * Type key for the OnboardingViewModel class-to-factory pair.
 */
class OnboardingViewModelKey : TypeToken<Pair<Class<OnboardingViewModel>, () -> OnboardingViewModel>>()
