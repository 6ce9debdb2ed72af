package app.di

import auth4.CodeAuthAction
import di.core.TypeToken

/**
 * Type key for CodeAuthAction, held in the generic supertype.
 */
internal class YoBKeyS8 : TypeToken<CodeAuthAction>()
