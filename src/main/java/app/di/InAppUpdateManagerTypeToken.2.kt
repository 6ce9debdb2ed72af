package app.di

import inappupdate.InAppUpdateManager
import org.kodein.type.TypeReference

/**
 * Kodein type token for [InAppUpdateManager].
 */
public class InAppUpdateManagerTypeToken : TypeReference<InAppUpdateManager>()
