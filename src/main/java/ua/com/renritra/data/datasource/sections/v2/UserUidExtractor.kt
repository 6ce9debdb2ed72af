/*
 * Extracts the uid from a User; the repository uses it for shared-trip checks.
 */
package ua.com.renritra.data.datasource.sections.v2

import io.reactivex.functions.Function
import ua.com.renritra.domain.models.user.User

@Suppress("ClassNaming")
internal object UserUidExtractor : Function<User, String> {
    override fun apply(it: User) =
        it.uid
}
