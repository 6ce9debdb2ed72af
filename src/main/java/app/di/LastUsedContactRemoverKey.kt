package app.di

import app.order.LastUsedContactRemover
import di.core.TypeToken

/**
 * Type key under which the injector resolves the LastUsedContactRemover binding.
 */
class LastUsedContactRemoverKey : TypeToken<LastUsedContactRemover>()
