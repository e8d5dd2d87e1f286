/*
 * Wraps an Android Context so it can be supplied as a ContextProvider.
 */
package app.solnoro

import android.content.Context
import domain.keyboardsetup.ContextProvider

class ContextHolder(val context: Context) : ContextProvider
