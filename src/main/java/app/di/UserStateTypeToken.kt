package app.di

import app.payment.model.AppRepository
import di.core.TypeToken

/**
 * A subclass of TypeToken keeps the nested AppRepository.UserState as its type argument.
 */
public class UserStateTypeToken : TypeToken<AppRepository.UserState>()
