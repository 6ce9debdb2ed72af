package app.di

import android.content.Context
import org.kodein.di.TypeReference

/**
 * Kodein type token for [Context].
 */
public class AndroidContextTypeToken : TypeReference<Context>()
