package app.di

import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Resolves the untagged binding described by the given type token.
internal fun <T : Any> NoArgSimpleBindingKodein<*>.instance(token: TypeReference<T>): T = dkodein.Instance(TT(token), null)

// Creates a type token for T at the call site and resolves the untagged binding for it.
internal inline fun <reified T : Any> NoArgSimpleBindingKodein<*>.instance(): T = instance(object : TypeReference<T>() {})
