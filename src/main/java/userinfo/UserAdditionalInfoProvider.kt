/*
 * Declares a suspending source of extra user details keyed by name.
 */
package userinfo

interface UserAdditionalInfoProvider {
    suspend fun provide(): Map<String, Any>
}
