package app.di

import app.carclass2.IncreaseCarClassDialogTrigger
import di.core.e0_2

/**
 * Carries IncreaseCarClassDialogTrigger, the type that ProviderB5 builds.
 */
class TypeTokenC5 : e0_2<IncreaseCarClassDialogTrigger>()
