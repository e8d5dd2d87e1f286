/*
 * Declares an abstract class whose only member is an empty companion object.
 */
package app.storage.files

internal abstract class StorageFiles {
    companion object
}
