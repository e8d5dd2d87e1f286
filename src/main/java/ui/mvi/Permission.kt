/*
 * Describes the permission an operation needs; only the single-permission case exists.
 */
package ui.mvi

sealed class Permission {
    data class SinglePermission(val permission: String) : Permission()
}
