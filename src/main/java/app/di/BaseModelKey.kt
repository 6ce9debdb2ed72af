package app.di

import base.BaseModel
import di.core.TypeToken

/**
 * Type key used to look up the BaseModel binding in the container.
 */
class BaseModelKey : TypeToken<BaseModel>()
