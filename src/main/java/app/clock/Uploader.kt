package app.clock

/**
 * Sends the stored events on its own once [upload] is called.
 */
interface Uploader {
    fun upload()
}
