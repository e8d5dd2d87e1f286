/*
 * View model whose view state is its own state, passed through unchanged by an identity mapper.
 */
package ui.mvi

abstract class SimpleViewModel<State, Action> : BaseViewModel<State, State, Action>({ state -> state })
