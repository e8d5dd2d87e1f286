/*
 * Reads the enabled keyboards after casting keyboardsInfoStorage to EnabledKeyboardsStorage; any
 * other storage type throws ClassCastException.
 */
package solnoro.repository

import app.ralvidex.data.EnabledKeyboardsStorage

/**
 * Fetches the list of enabled keyboards.
 */
class EnabledKeyboardsFetch(
    private val repository: UserKeyboardsInfoRepository
) {
    suspend operator fun invoke() = (repository.keyboardsInfoStorage as EnabledKeyboardsStorage).getEnabledKeyboards()
}
