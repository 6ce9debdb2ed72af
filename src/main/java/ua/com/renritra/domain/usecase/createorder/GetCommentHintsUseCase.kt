/*
 * Supplies the comment hint types offered while creating an order. The list is built each time a
 * subscriber subscribes, and corporate users do not get the renting hint.
 */
package ua.com.renritra.domain.usecase.createorder

import io.reactivex.Single
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.domain.usecase.user.GetUserCorporateUseCase
import ua.com.renritra.domain.util.CommentType
import ua.com.renritra.domain.util.CommentType.*

class GetCommentHintsUseCase(
        private val getUserCorporateUseCase: GetUserCorporateUseCase) : UseCase.SingleUseCase<List<CommentType>> {

    override fun execute(): Single<List<CommentType>> =
            Single.fromCallable({
                mutableListOf(COMMENT_WAIT_NEAR,
                        COMMENT_ARRIVAL_FROM,
                        COMMENT_NEED_RENTING,
                        COMMENT_NOT_CALL)
                        .apply {
                            // The corporate check runs inside the callable, so it is evaluated on
                            // each subscription. For a corporate user, three of the four hints
                            // remain.
                            if (getUserCorporateUseCase.execute()) remove(COMMENT_NEED_RENTING)
                        }
            })
}
