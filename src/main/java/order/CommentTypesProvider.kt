/*
 * Builds the comment types offered for an order, removing the renting option for users whose
 * corporate flag is set.
 */
package order

import app.user.sections.GetUserCorporateUseCase
import ua.com.renritra.domain.util.CommentType
import ua.com.renritra.domain.util.CommentType.COMMENT_ARRIVAL_FROM
import ua.com.renritra.domain.util.CommentType.COMMENT_NEED_RENTING
import ua.com.renritra.domain.util.CommentType.COMMENT_NOT_CALL
import ua.com.renritra.domain.util.CommentType.COMMENT_WAIT_NEAR
import io.reactivex.rxjava3.core.Single

class CommentTypesProvider(private val getUserCorporateUseCase: GetUserCorporateUseCase) {

    /**
     * The flag is read inside fromCallable, so it is checked at subscription time and again on
     * every subscription, not when this method is called.
     */
    fun getCommentTypes(): Single<List<CommentType>> =
            Single.fromCallable { getCommentTypesInner() }

    /**
     * A fresh list in fixed order each call; with the flag set the result is wait-near,
     * arrival-from, not-call.
     */
    private fun getCommentTypesInner() = mutableListOf(
            COMMENT_WAIT_NEAR,
            COMMENT_ARRIVAL_FROM,
            COMMENT_NEED_RENTING,
            COMMENT_NOT_CALL
    ).apply {
        // Corporate users don't get the renting comment
        if (getUserCorporateUseCase.getFlag()) {
            remove(COMMENT_NEED_RENTING)
        }
    }
}
