package app.brimedex

/** A zero-arg callback that does nothing. */
object EmptySuccessCallback : () -> Unit {
    /**
     * The body is empty, so passing this as a callback performs no action.
     */
    override fun invoke() {}
}
