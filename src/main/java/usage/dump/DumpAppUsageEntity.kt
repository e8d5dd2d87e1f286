package usage.dump

/**
 * This class represents a row of the app usage dump
 *
 *
 * - [appId]: contains an app ID (i.e. com.facebook)
 * - [keyboardParameterReturnType]: The type of return key displayed in the keyboard for this [appId]
 * - [keyboardParameterKeyboardType]: The type of keyboard displayed for this [appId]
 * - [keyboardParameterAutocapitalization]: The auto capitalization settings for this [appId]
 * - [keyboardParameterAutocorrection]: The auto correct settings for this [appId]
 * - [keyboardParameterAutoreturn]: The auto return settings for this [appId]
 * - [keyboardParameterVisibleCommit]: The auto visible commit settings for this [appId]
 * - [keystrokesNumSym]: The number of keystrokes in the NumSym keyboard mode for this [appId]
 * - [keystrokesNormal]: The number of keystrokes in the normal keyboard mode for this [appId]
 * - [keystrokesEmoji]: The number of keystrokes in the emoji keyboard mode for this [appId]
 * - [keystrokesKaomoji]: The number of keystrokes in the kaomoji keyboard mode for this [appId]
 * - [keystrokesRegularFont]: The number of keystrokes in the regular font mode for this [appId]
 * - [keystrokesSymbol]: The number of keystrokes in the symbol keyboard mode for this [appId]
 */
data class DumpAppUsageEntity(
    val appId: String,
    val keyboardParameterReturnType: String,
    val keyboardParameterKeyboardType: String,
    val keyboardParameterAutocapitalization: String,
    val keyboardParameterAutocorrection: String,
    val keyboardParameterAutoreturn: Boolean,
    val keyboardParameterVisibleCommit: Boolean,
    val keystrokesNormal: Int,
    val keystrokesNumSym: Int,
    val keystrokesRegularFont: Int,
    val keystrokesEmoji: Int,
    val keystrokesKaomoji: Int,
    val keystrokesSymbol: Int,
)
