package ids

/**
 * Where a stored id was read from.
 */
enum class IdReadSource {
    READ_FROM_FILE
}
