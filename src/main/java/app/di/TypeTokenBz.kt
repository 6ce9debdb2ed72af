package app.di

import app.payment.model.AppRepository
import di.core.e0_2

/**
 * The subclass fixes the nested AppRepository.TokenRepository as its type argument.
 */
class TypeTokenBz : e0_2<AppRepository.TokenRepository>()
