package talmezo

/**
 * Takes a flag by its name (null clears it); suspends, so call from a coroutine.
 */
interface FlagWriter {
    suspend fun setFlag(name: String?)
}
