package app.di

import android.content.Context
import di.core.TypeToken

/**
 * Another Context key, equal in type to ContextToken2 and ContextToken3.
 */
internal class ContextToken22 : TypeToken<Context>()
