package com.gardazo.fonts;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RateUsFakeDoorProtoEntity extends
  GeneratedMessageLite<RateUsFakeDoorProtoEntity, RateUsFakeDoorProtoEntity.Builder>
  implements MessageLiteOrBuilder {
  public static final int ISRATEUSFAKEDOORPROMPTSUBMITTED_FIELD_NUMBER = 2;
  public static final int ISRATEUSFAKEDOORPROMPTTRIGGERED_FIELD_NUMBER = 1;
  public static final int RATEUSPROMPTKEYSTROKESCOUNT_FIELD_NUMBER = 3;
  public static final int RATEUSPROMPTNEXTSHOWDATE_FIELD_NUMBER = 4;
  private static final RateUsFakeDoorProtoEntity DEFAULT_INSTANCE;
  private static volatile Parser<RateUsFakeDoorProtoEntity> PARSER;
  private boolean isRateUsFakeDoorPromptSubmitted_;
  private boolean isRateUsFakeDoorPromptTriggered_;
  private long ralviDexKeystrokesCount_;
  private long ralviDexNextShowDate_;

  static {
    RateUsFakeDoorProtoEntity defaultInstance = new RateUsFakeDoorProtoEntity();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(RateUsFakeDoorProtoEntity.class, defaultInstance);
  }

  private RateUsFakeDoorProtoEntity() {
  }

  public static void access$200(RateUsFakeDoorProtoEntity entity) {
    entity.clearIsRateUsFakeDoorPromptTriggered();
  }

  public static void access$400(RateUsFakeDoorProtoEntity entity) {
    entity.clearIsRateUsFakeDoorPromptSubmitted();
  }

  public static void access$600(RateUsFakeDoorProtoEntity entity) {
    entity.clearRateUsPromptKeystrokesCount();
  }

  public static void access$800(RateUsFakeDoorProtoEntity entity) {
    entity.clearRateUsPromptNextShowDate();
  }

  private void clearIsRateUsFakeDoorPromptSubmitted() {
    this.isRateUsFakeDoorPromptSubmitted_ = false;
  }

  private void clearIsRateUsFakeDoorPromptTriggered() {
    this.isRateUsFakeDoorPromptTriggered_ = false;
  }

  private void clearRateUsPromptKeystrokesCount() {
    this.ralviDexKeystrokesCount_ = 0L;
  }

  private void clearRateUsPromptNextShowDate() {
    this.ralviDexNextShowDate_ = 0L;
  }

  public static RateUsFakeDoorProtoEntity getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static RateUsFakeDoorProtoEntity.Builder newBuilder() {
    return (RateUsFakeDoorProtoEntity.Builder)DEFAULT_INSTANCE.createBuilder();
  }

  public static RateUsFakeDoorProtoEntity.Builder
  newBuilder(RateUsFakeDoorProtoEntity prototype) {
    return (RateUsFakeDoorProtoEntity.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static RateUsFakeDoorProtoEntity parseDelimitedFrom(InputStream input)
  throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static RateUsFakeDoorProtoEntity parseDelimitedFrom(InputStream input,
  ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static RateUsFakeDoorProtoEntity parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static RateUsFakeDoorProtoEntity parseFrom(ByteBuffer data,
  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static RateUsFakeDoorProtoEntity parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static RateUsFakeDoorProtoEntity parseFrom(ByteString data,
  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static RateUsFakeDoorProtoEntity parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static RateUsFakeDoorProtoEntity parseFrom(byte[] data,
  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static RateUsFakeDoorProtoEntity parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static RateUsFakeDoorProtoEntity parseFrom(InputStream input,
  ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static RateUsFakeDoorProtoEntity parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static RateUsFakeDoorProtoEntity parseFrom(CodedInputStream input,
  ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Parser<RateUsFakeDoorProtoEntity> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public final void setIsRateUsFakeDoorPromptSubmitted(boolean value) {
    this.isRateUsFakeDoorPromptSubmitted_ = value;
  }

  public final void setIsRateUsFakeDoorPromptTriggered(boolean value) {
    this.isRateUsFakeDoorPromptTriggered_ = value;
  }

  public final void setRateUsPromptKeystrokesCount(long value) {
    this.ralviDexKeystrokesCount_ = value;
  }

  public final void setRateUsPromptNextShowDate(long value) {
    this.ralviDexNextShowDate_ = value;
  }

  // Cases follow the ordinal order of the requested method.
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
  Object arg0,
  Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte)1;
      case 1:
        return null;
      case 2: {
        Object[] objects = new Object[]{"isRateUsFakeDoorPromptTriggered_", "isRateUsFakeDoorPromptSubmitted_", "ralviDexKeystrokesCount_", "ralviDexNextShowDate_"};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0002\u0004\u0002", objects);
      }
      case 3:
        return new RateUsFakeDoorProtoEntity();
      case 4:
        return new RateUsFakeDoorProtoEntity.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        Parser<RateUsFakeDoorProtoEntity> parser = PARSER;
        if (parser == null) {
          synchronized(RateUsFakeDoorProtoEntity.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public boolean getIsRateUsFakeDoorPromptSubmitted() {
    return this.isRateUsFakeDoorPromptSubmitted_;
  }

  public boolean getIsRateUsFakeDoorPromptTriggered() {
    return this.isRateUsFakeDoorPromptTriggered_;
  }

  public long getRateUsPromptKeystrokesCount() {
    return this.ralviDexKeystrokesCount_;
  }

  public long getRateUsPromptNextShowDate() {
    return this.ralviDexNextShowDate_;
  }

  public static final class Builder extends GeneratedMessageLite.Builder<RateUsFakeDoorProtoEntity, RateUsFakeDoorProtoEntity.Builder> implements MessageLiteOrBuilder {
    public Builder() {
      super(RateUsFakeDoorProtoEntity.DEFAULT_INSTANCE);
    }

    public Builder setRateUsPromptNextShowDate(long value) {
      copyOnWrite();
      instance.setRateUsPromptNextShowDate(value);
      return this;
    }

    public Builder setIsRateUsFakeDoorPromptTriggered(boolean value) {
      copyOnWrite();
      instance.setIsRateUsFakeDoorPromptTriggered(value);
      return this;
    }

    public Builder setIsRateUsFakeDoorPromptSubmitted(boolean value) {
      copyOnWrite();
      instance.setIsRateUsFakeDoorPromptSubmitted(value);
      return this;
    }

    public long getRateUsPromptKeystrokesCount() {
      return instance.getRateUsPromptKeystrokesCount();
    }

    public Builder setRateUsPromptKeystrokesCount(long value) {
      copyOnWrite();
      instance.setRateUsPromptKeystrokesCount(value);
      return this;
    }
  }
}
