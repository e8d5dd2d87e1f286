/*
 * Wraps an action before it is queued in PermissionViewModel's action list.
 */
package ui.mvi

sealed class ActionWrapper<Action> {
    data class ActualAction<Action>(val action: Action) : ActionWrapper<Action>()
}
