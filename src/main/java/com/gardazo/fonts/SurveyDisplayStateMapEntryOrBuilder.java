package com.gardazo.fonts;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * A survey display state entry or its builder.
 */
public interface SurveyDisplayStateMapEntryOrBuilder extends MessageLiteOrBuilder {
}
