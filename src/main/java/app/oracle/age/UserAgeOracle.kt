package app.oracle.age

import app.result.Result
import fonts.error.FontsError

/**
 * Tells whether the user is an adult.
 */
interface UserAgeOracle {
    suspend fun isUserAdult(): Result<FontsError, Boolean>
}
