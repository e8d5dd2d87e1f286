package app.ralvidex.data

import com.gardazo.fonts.EnabledKeyboardsInfo
import com.gardazo.fonts.Keyboard

/** Replaces the stored enabled keyboards with the given keyboard names. */
class EnabledKeyboardsEditor(private val keyboardNames: List<String>) :
  (EnabledKeyboardsInfo.Builder) -> Unit {
  override fun invoke(p1: EnabledKeyboardsInfo.Builder) {
    // Clearing first makes this a full replacement; otherwise the names append to the old entries.
    p1.clearEnabledKeyboards()
    p1.addAllEnabledKeyboards(
      keyboardNames.map {
        Keyboard.newBuilder().apply {
          name = it
        }.build()
      }
    )
  }
}
