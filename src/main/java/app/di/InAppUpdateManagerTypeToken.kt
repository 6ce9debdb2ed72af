package app.di

import di.core.TypeToken
import inappupdate.InAppUpdateManager

/**
 * Keeps the InAppUpdateManager type at runtime for container lookup.
 */
class InAppUpdateManagerTypeToken : TypeToken<InAppUpdateManager>()
