package app.di

import android.content.Context
import org.kodein.type.TypeReference

/**
 * Kodein type token for [Context].
 */
public class AndroidContextTypeToken : TypeReference<Context>()
