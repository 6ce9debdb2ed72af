package app.di

import di.core.TypeToken
import scheduling.ResetStateTask

/**
 * Type key used to look up the ResetStateTask binding.
 */
class ResetStateTaskToken : TypeToken<ResetStateTask>()
