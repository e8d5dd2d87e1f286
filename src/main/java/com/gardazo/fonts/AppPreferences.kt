/*
 * Wraps one private SharedPreferences file in typed properties so the rest of the app never
 * touches raw keys. Each getter reads its key with a fixed default, and each setter writes one key
 * through apply(), which returns before the disk write finishes. Nothing is cached in this object,
 * so every read goes back to the preference file.
 */
package com.gardazo.fonts

import android.content.Context
import android.content.SharedPreferences

import java.util.Date

/**
 * Gives access to SharedPreferences related to the app.
 * Prevents direct access to SharedPreferences from other classes in the app.
 */
class AppPreferences(context: Context) {

    /**
     * Opened once per AppPreferences instance with MODE_PRIVATE, and every property below reads
     * and writes through this instance.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_FILENAME, Context.MODE_PRIVATE)!!

        var currentFontIndex: Int
            get() { return prefs.getInt(CURRENT_FONT, 0) }
            set(value) { prefs.edit().putInt(CURRENT_FONT, value).apply()}


        var usedKeyboardCount: Int
            get() { return prefs.getInt(USED_KEYBOARD, 0) }
            set(value) { prefs.edit().putInt(USED_KEYBOARD, value).apply()}

        /**
         * When no value has been stored, getLong returns -1, so this gives Date(-1), one
         * millisecond before the 1970 epoch, rather than null.
         */
        var reviewPromptDate: Date
            get() {
                val result = prefs.getLong(REVIEW_PROMPT, -1)
                return Date(result)
            }
            set(value) { prefs.edit().putLong(REVIEW_PROMPT, value.time).apply()}

        /**
         * Uses the same -1 default as reviewPromptDate, so an unset value also reads as one
         * millisecond before the epoch.
         */
        var lastUsedDate: Date
            get() {
                val result = prefs.getLong(LAST_USED_DATE, -1)
                return Date(result)
            }
            set(value) { prefs.edit().putLong(LAST_USED_DATE, value.time).apply()}

        var hasSentDefaultIMEAnalytics: Boolean
            get() { return prefs.getBoolean(HAS_SENT_DEFAULT_IME_ANALYTICS, false) }
            set(value) { prefs.edit().putBoolean(HAS_SENT_DEFAULT_IME_ANALYTICS, value).apply() }

        var keyboardSwitchQuestionCount: Int
            get() { return prefs.getInt(KEYBOARD_SWITCH_QUESTION_COUNT, 0) }
            set(value) { prefs.edit().putInt(KEYBOARD_SWITCH_QUESTION_COUNT, value).apply() }

        var lastKeyboardSwitchQuestionAnswer: Boolean
            get() { return prefs.getBoolean(LAST_KEYBOARD_SWITCH_QUESTION_ANSWER, false) }
            set(value) { prefs.edit().putBoolean(LAST_KEYBOARD_SWITCH_QUESTION_ANSWER, value).apply() }

        fun shouldShowKeyboardSwitchQuestionOverlay(): Boolean {
            // The count defaults to 0 when unset, so a fresh install returns true, and it stays
            // true only while the stored count is 0 or 1.
            return keyboardSwitchQuestionCount < 2
        }


        companion object {
        private const val SHARED_PREFERENCE_FILENAME = "com.gardazo.fonts.PREFERENCE_FILE_KEY"
        private const val CURRENT_FONT = "current_font"
        private const val USED_KEYBOARD = "used_keyboard"
        private const val REVIEW_PROMPT = "last_review_prompt"
        private const val LAST_USED_DATE = "last_used_date"
        private const val HAS_SENT_DEFAULT_IME_ANALYTICS = "has_sent_default_ime_analytics"
        private const val KEYBOARD_SWITCH_QUESTION_COUNT = "keyboard_switch_question_count"
        private const val LAST_KEYBOARD_SWITCH_QUESTION_ANSWER = "last_keyboard_switch_question_answer"
    }


}
