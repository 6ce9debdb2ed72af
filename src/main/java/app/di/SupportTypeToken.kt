/*
 * A Kodein type reference that captures ScriptEvaluator as its generic argument.
 */
package app.di

import org.kodein.di.TypeReference
import scripting.ScriptEvaluator

internal class SupportTypeToken : TypeReference<ScriptEvaluator>()
