package app.repository

import usage.dump.DumpKeyboardThemeUsageEntity

interface UserRepository {
    suspend fun getUsers(): List<DumpKeyboardThemeUsageEntity>
    suspend fun clearUsers()
    /**
     * The return type is non-null, so a missing id cannot be reported as null.
     */
    suspend fun getUserById(id: String): DumpKeyboardThemeUsageEntity
    suspend fun saveUser(user: DumpKeyboardThemeUsageEntity)
}
