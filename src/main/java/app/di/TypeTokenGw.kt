package app.di

import app.payment.model.UserDataManager
import di.core.TypeToken

class TypeTokenGw : TypeToken<UserDataManager>()
