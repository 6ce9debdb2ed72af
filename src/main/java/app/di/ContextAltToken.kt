package app.di

import android.content.Context
import di.core.TypeToken

/**
 * Same type as ContextToken, but kept as a distinct key class.
 */
class ContextAltToken : TypeToken<Context>()
