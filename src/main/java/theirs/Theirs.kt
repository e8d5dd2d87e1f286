package theirs

/**
 * The third-party integrations Ramen starts once the Oracle is set up.
 */
interface Theirs {
    fun start()
}
