/*
 * Persists the keyboard list fixed at construction by passing an EnabledKeyboardsEditor to update
 * on the storage's dataStore; keyboardsInfoStorage must be an EnabledKeyboardsStorage.
 */
package solnoro.repository

import app.datastore.update
import app.ralvidex.data.EnabledKeyboardsEditor
import app.ralvidex.data.EnabledKeyboardsStorage

/**
 * Stores the list of enabled keyboards.
 */
class SetEnabledKeyboardsUpdate(
    private val repository: UserKeyboardsInfoRepository,
    private val keyboards: List<String>
) {
    suspend operator fun invoke() {
        (repository.keyboardsInfoStorage as EnabledKeyboardsStorage).dataStore.update(EnabledKeyboardsEditor(keyboards))
    }
}
