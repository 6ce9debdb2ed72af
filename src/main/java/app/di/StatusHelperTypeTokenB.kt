/*
 * Second token naming StatusHelper, the same type as StatusHelperTypeToken.
 */
package app.di

import org.kodein.di.TypeReference
import status.StatusHelper

class StatusHelperTypeTokenB : TypeReference<StatusHelper>() {
}
