package app.monetization

interface DetailsLoader {
    /**
     * Returns Any, so callers must cast the loaded value themselves.
     */
    fun load(): Any
}
