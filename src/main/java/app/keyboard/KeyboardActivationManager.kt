/*
 * Holds the keyboard's enabled or disabled state in a state flow that starts ENABLED and is
 * exposed read-only. Each enable or disable call posts its update to the main dispatcher, so the
 * value changes after the call returns. Setting the current value again emits nothing to
 * collectors.
 */
package app.keyboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class KeyboardActivationManager : KeyboardActivator, KeyboardActivationState {
    private val scope = CoroutineScope(Dispatchers.Main)

    override fun getActivationState(): Flow<KeyboardActivationState.ActivationState> = activationState
    private val activationState: MutableStateFlow<KeyboardActivationState.ActivationState> = MutableStateFlow(
        KeyboardActivationState.ActivationState.ENABLED)

    override fun enableKeyboard() {
        scope.launch {
            activationState.value= KeyboardActivationState.ActivationState.ENABLED
        }
    }

    override fun disableKeyboard() {
        scope.launch {
            activationState.value =KeyboardActivationState.ActivationState.DISABLED
        }
    }
}
