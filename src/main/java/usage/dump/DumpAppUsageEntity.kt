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
    @JvmField val appId: String,
    @JvmField val keyboardParameterReturnType: String,
    @JvmField val keyboardParameterKeyboardType: String,
    @JvmField val keyboardParameterAutocapitalization: String,
    @JvmField val keyboardParameterAutocorrection: String,
    @JvmField val keyboardParameterAutoreturn: Boolean,
    @JvmField val keyboardParameterVisibleCommit: Boolean,
    @JvmField val keystrokesNormal: Int,
    @JvmField val keystrokesNumSym: Int,
    @JvmField val keystrokesRegularFont: Int,
    @JvmField val keystrokesEmoji: Int,
    @JvmField val keystrokesKaomoji: Int,
    @JvmField val keystrokesSymbol: Int,
)
