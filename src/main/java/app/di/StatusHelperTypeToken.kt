/*
 * Captures StatusHelper as a runtime type for keying Kodein bindings.
 */
package app.di

import org.kodein.di.TypeReference
import status.StatusHelper

class StatusHelperTypeToken : TypeReference<StatusHelper>() {
}
