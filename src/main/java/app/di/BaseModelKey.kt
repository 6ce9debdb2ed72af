/*
 * Kodein type token capturing BaseModel as a generic type for lookups.
 */
package app.di

import base.BaseModel
import org.kodein.di.TypeReference

class BaseModelKey : TypeReference<BaseModel>()
