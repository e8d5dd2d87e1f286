package app.ads.port

interface AdConfigHolder {
    /**
     * This empty companion object lets extensions be declared on AdConfigHolder itself.
     */
    companion object
}
