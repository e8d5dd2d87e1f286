/*
 * Reads the first installed version; appInfoStorage must be a UserProgressStorage or the cast
 * throws.
 */
package solnoro.repository

import app.ralvidex.data.UserProgressStorage

class FirstInstalledVersionFetch(
    private val repository: AppInfoRepository
) {
    suspend operator fun invoke() = (repository.appInfoStorage as UserProgressStorage).getFirstVersionInstalled()
}
