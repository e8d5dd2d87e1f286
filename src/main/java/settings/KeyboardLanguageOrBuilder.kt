package settings

import com.google.protobuf.MessageLiteOrBuilder

/**
 * Implemented by the KeyboardLanguage message and its builder.
 */
interface KeyboardLanguageOrBuilder : MessageLiteOrBuilder
