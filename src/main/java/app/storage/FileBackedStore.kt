package app.storage

import java.io.File

/**
 * Reads and writes data through a file on disk
 */
internal class FileBackedStore<T>(
    /**
     * Provides a file object to read from/write to
     */
    private val fileProvider: () -> File,
    /**
     * Writes data to the [File] provided by this object
     * @param file The file to write to
     * @param data The data to write
     * @return The result of the write
     */
    private val writer: suspend (file: File, data: T?) -> Boolean,
    /**
     * Reads data from the [File] provided by this object
     * @param file The file to read data from
     * @param fallback The fallback data
     * @return The data read from the [File]
     */
    private val reader: suspend (file: File, fallback: T?) -> T?
) : Store<T> {

    /**
     * True if the backing file should be deleted
     */
    private val deleteOnRelease: Boolean = true

    /**
     * Deletes the backing file from the disk, if present
     */
    override fun clear() {
        // The file is removed only when deleteOnRelease is true, and a file that does not exist is
        // skipped.
        if (deleteOnRelease) {
            val file = fileProvider()
            if (file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * fileProvider is called again on every write and read, so each call uses whatever file it
     * returns at that moment.
     */
    override suspend fun write(data: T?): Boolean = writer(fileProvider(), data)

    override suspend fun read(default: T?): T? = reader(fileProvider(), default)
}
