package app.di

import di.core.TypeToken
import scheduling.ResetStateTask

/**
 * A subclass of TypeToken keeps ResetStateTask as its superclass type argument.
 */
public class ResetStateTaskTypeToken : TypeToken<ResetStateTask>()
