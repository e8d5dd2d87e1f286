package proto

import com.google.protobuf.MessageLiteOrBuilder

/**
 * Implemented by the Keyboard message and its builder.
 */
interface KeyboardOrBuilder : MessageLiteOrBuilder
