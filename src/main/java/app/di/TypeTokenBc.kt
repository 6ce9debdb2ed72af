package app.di

import scheduling.ResetStateTask
import di.core.e0_2

/**
 * Carries ResetStateTask, the type that ProviderCc builds.
 */
class TypeTokenBc : e0_2<ResetStateTask>()
