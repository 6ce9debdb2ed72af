/*
 * Loads the comment-hint types from the use case, emits them one by one, turns each into an Int
 * with convertCommentHint, and gathers them back into one list in the original order. The
 * scheduling is set by doOnIOSubscribeOnMain. The view receives the list only if it is still
 * attached, because of `view?.`. Errors go to errorDefaultConsumer when the base presenter
 * supplies one.
 */
package ua.com.renritra.screen.flow.orderdrivercomment

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import ua.com.renritra.domain.usecase.createorder.GetCommentHintsUseCase
import ua.com.renritra.domain.util.CommentType
import ua.com.renritra.mvp.AbsPresenter
import ua.com.renritra.util.convertCommentHint
import ua.com.renritra.util.rx.doOnIOSubscribeOnMain

class OrderCommentForDriverPresenter(private val getCommentHintsUseCase: GetCommentHintsUseCase) :
        AbsPresenter<OrderCommentForDriverContract.View>(),
        OrderCommentForDriverContract.Presenter {

    /**
     * An empty hint list still reaches the view, as an empty list, because toList emits once the
     * source completes.
     */
    override fun getHintsList() {
        getCommentHintsUseCase.execute()
                .toObservable()
                .flatMapIterable(CommentTypesIdentity.instance)
                .map(HintResourceMapper.instance)
                .toList()
                .doOnIOSubscribeOnMain()
                .subscribe(
                        Consumer { list -> view?.setCommentHints(list) },
                        errorDefaultConsumer?.let { Consumer(it) }
                )
    }

    /**
     * Only the shared instance can be created, because the constructor is private.
     */
    private class HintResourceMapper private constructor() : Function<CommentType, Int> {

        override fun apply(it: CommentType): Int = it.convertCommentHint()

        companion object {
            val instance = HintResourceMapper()
        }
    }

    /**
     * Returns the list unchanged, so flatMapIterable emits each CommentType on its own.
     */
    private class CommentTypesIdentity private constructor() : Function<List<CommentType>, List<CommentType>> {

        override fun apply(list: List<CommentType>): List<CommentType> = asCommentTypes(list)

        private fun asCommentTypes(types: List<CommentType>): List<CommentType> = types

        companion object {
            val instance = CommentTypesIdentity()
        }
    }
}
