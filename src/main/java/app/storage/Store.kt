package app.storage

/** Keeps one value of type [T]; [read] gives the fallback when nothing is kept. */
internal interface Store<T> {
    fun clear()

    suspend fun write(data: T?): Boolean

    suspend fun read(default: T?): T?
}
