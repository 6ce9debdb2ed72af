package app.di

import di.core.e0_2
import di.core.i0_2
import di.core.j_2

// Resolves the untagged binding described by the given type token.
internal fun <T> j_2.instance(token: e0_2<T>): T = a().b(i0_2.b(token), null)

// Creates a type token for T at the call site and resolves the untagged binding for it.
internal inline fun <reified T> j_2.instance(): T = instance(object : e0_2<T>() {})
