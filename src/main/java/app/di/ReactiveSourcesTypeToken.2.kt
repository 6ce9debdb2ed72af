package app.di

import app.payment.model.ReactiveSources
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps ReactiveSources as its superclass type argument.
 */
public class ReactiveSourcesTypeToken : TypeToken<ReactiveSources>()
