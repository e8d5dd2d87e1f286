/*
 * Counts keystroke statistics each time an editor starts and advances a rate-us fake door prompt.
 * onEditorStarted does all its work in the injected scope. It resolves the current app and writes
 * app and theme counts. It writes a font count in some modes. It then reads the prompt
 * configuration and either counts one more keystroke or marks the prompt triggered.
 */
package app.keystrokes

import android.view.inputmethod.EditorInfo

import app.datastore.update

import data.keystrokes.AppKeystrokesRepository
import data.keystrokes.FontKeystrokesRepository
import data.keystrokes.registerNewKeystroke
import data.keystrokes.KeystrokesSource

import app.settings.SettingCategory

import app.oracle.usecases.GetRateUsFakeDoorPromptConfigurationUseCase

import javax.inject.Inject

import fonts.error.FontsError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import repository2.safeWrite

import app.keyboard.font.KeyboardMode

import app.ime.EditorStartListener

import domain.keystrokes.KeystrokesByAppRepository
import domain.keystrokes.KeystrokesByFontRepository
import keystrokes.KeyboardThemeKeystrokesRepository

import app.inputmethod.support.EditorInfoResolver

import app.ralvidex.data.RateUsFakeDoorRepositoryImpl

import app.ralvidex.data.RateUsFakeDoorTriggeredSetter
import app.ralvidex.data.RateUsPromptKeystrokesIncrement

class KeystrokesHandlerImpl @Inject constructor(
  private val fontKeystrokes: KeystrokesByFontRepository,
  private val appKeystrokes: KeystrokesByAppRepository,
  private val themeKeystrokes: KeyboardThemeKeystrokesRepository,

  private val rateUsFakeDoorRepository: RateUsFakeDoorRepositoryImpl,
  private val appContextProvider: EditorInfoResolver,
  private val scope: CoroutineScope,
  private val getRateUsFakeDoorPromptConfigurationUseCase: GetRateUsFakeDoorPromptConfigurationUseCase,
) : EditorStartListener {
  override fun onEditorStarted(
    info: EditorInfo,
    mode: KeyboardMode,
    fontName: String,
    themeName: String,
    isOwnApp: Boolean,
  ) {
    // The caller returns before any write happens, and the steps inside this launch run one after
    // another.
    scope.launch {
      val currentApp = appContextProvider.resolve(info)

      // Each write goes through safeWrite with WARNING severity and the KEYSTROKES category. The
      // casts reach registerNewKeystroke and throw if an instance is of another type.
      safeWrite(
        FontsError.Severity.WARNING,
        FontsError.Category.KEYSTROKES,
        { (appKeystrokes as AppKeystrokesRepository).registerNewKeystroke(currentApp, mode) },
      )
      safeWrite(
        FontsError.Severity.WARNING,
        FontsError.Category.KEYSTROKES,
        { (themeKeystrokes as KeystrokesSource).registerNewKeystroke(themeName) },
      )

      // Only REGULAR and NORMAL starts add a font count, so a SYMBOL start adds none.
      if (mode == KeyboardMode.REGULAR || mode == KeyboardMode.NORMAL) {
        safeWrite(
          FontsError.Severity.WARNING,
          FontsError.Category.KEYSTROKES,
          { (fontKeystrokes as FontKeystrokesRepository).registerNewKeystroke(fontName) },
        )
      }

      val rateUsConfig = getRateUsFakeDoorPromptConfigurationUseCase.getConfiguration()
      // The prompt only moves when it is enabled, the mode is REGULAR, SYMBOL or KAOMOJI, and the
      // prompt was neither triggered nor submitted.
      if (rateUsConfig
          .enabled && mode in listOf(KeyboardMode.REGULAR,
          KeyboardMode.SYMBOL,
          KeyboardMode.KAOMOJI) && !rateUsFakeDoorRepository.getIsRateUsFakeDoorPromptTriggered() &&
        !rateUsFakeDoorRepository.getIsRateUsFakeDoorPromptSubmitted()
      ) {
        // && binds tighter than ||: KEYSTROKES always counts, KEYSTROKES_NO_APP only when isOwnApp is
        // false.
        if (rateUsConfig.category == SettingCategory.KEYSTROKES ||
          rateUsConfig.category == SettingCategory.KEYSTROKES_NO_APP && !isOwnApp
        ) {
          // Once enough keystrokes are counted the prompt is triggered, otherwise this one is counted.
          if (rateUsFakeDoorRepository.getRateUsPromptKeystrokesCount() >= rateUsConfig.limit) {
            // With a limit of 50, a stored count of 49 takes the else branch, while 50 or more
            // sets the trigger here, and the outer check then skips later starts.
            rateUsFakeDoorRepository.rateUsFakeDoorStorageDS.update(RateUsFakeDoorTriggeredSetter)
          } else {
            rateUsFakeDoorRepository.rateUsFakeDoorStorageDS.update(RateUsPromptKeystrokesIncrement)
          }
        }
      }
    }
  }
}
