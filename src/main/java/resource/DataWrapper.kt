package resource

data class DataWrapper<out T>(val data: T) {
    companion object {
        /**
         * Wraps null and casts it, so data can be null whatever T is.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> empty(): DataWrapper<T> = DataWrapper(null) as DataWrapper<T>
    }
}
