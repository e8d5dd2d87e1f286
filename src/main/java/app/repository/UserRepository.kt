package app.repository

import usage.dump.DumpKeyboardThemeUsageEntity

interface UserRepository {
    suspend fun getUsers(): List<DumpKeyboardThemeUsageEntity>
    suspend fun clearUsers()
    /**
     * Null when no row has this id.
     */
    suspend fun getUserById(id: String): DumpKeyboardThemeUsageEntity?
    suspend fun saveUser(user: DumpKeyboardThemeUsageEntity)
}
