package com.gardazo.fonts;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by the ad reward message and its builder.
 */
public interface AdRewardOrBuilder extends MessageLiteOrBuilder {
}
