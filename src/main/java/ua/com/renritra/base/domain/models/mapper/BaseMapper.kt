package ua.com.renritra.base.domain.models.mapper

/**
 * Maps one model to another. A mapper that is only used one way leaves reverseMap unsupported.
 */
abstract class BaseMapper<F, T> {

    abstract fun map(from: F): T

    open fun reverseMap(to: T): F = throw UnsupportedOperationException("reverseMap is not supported by ${javaClass.simpleName}")

    fun mapList(from: List<F>): List<T> = from.map { map(it) }

    fun reverseMapList(to: List<T>): List<F> = to.map { reverseMap(it) }

    protected fun <A : Any, B> mapObject(from: A?, mapper: BaseMapper<A, B>): B? = from?.let { mapper.map(it) }
}
