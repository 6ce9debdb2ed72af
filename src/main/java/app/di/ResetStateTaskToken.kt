/*
 * Kodein type token capturing ResetStateTask for lookup through TT().
 */
package app.di

import org.kodein.di.TypeReference
import scheduling.ResetStateTask

class ResetStateTaskToken : TypeReference<ResetStateTask>()
