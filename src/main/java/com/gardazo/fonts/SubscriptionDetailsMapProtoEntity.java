package com.gardazo.fonts;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class SubscriptionDetailsMapProtoEntity extends GeneratedMessageLite<SubscriptionDetailsMapProtoEntity, SubscriptionDetailsMapProtoEntity.Builder> implements MessageLiteOrBuilder {
  private static final SubscriptionDetailsMapProtoEntity DEFAULT_INSTANCE;
  private static volatile Parser<SubscriptionDetailsMapProtoEntity> PARSER;
  public static final int SUBSCRIPTIONDETAILSMAP_FIELD_NUMBER = 1;
  private MapFieldLite<String, SubscriptionDetailsProtoEntity> subscriptionDetailsMap_ = MapFieldLite.emptyMapField();

  static {
    SubscriptionDetailsMapProtoEntity defaultInstance = new SubscriptionDetailsMapProtoEntity();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(SubscriptionDetailsMapProtoEntity.class, defaultInstance);
  }

  private SubscriptionDetailsMapProtoEntity() {
  }

  // Replaces the map with a mutable copy before handing it out, unless it is mutable already.
  private MapFieldLite<String, SubscriptionDetailsProtoEntity> internalGetMutableSubscriptionDetailsMap() {
    if (!this.subscriptionDetailsMap_.isMutable()) {
      this.subscriptionDetailsMap_ = this.subscriptionDetailsMap_.mutableCopy();
    }

    return this.subscriptionDetailsMap_;
  }

  private MapFieldLite<String, SubscriptionDetailsProtoEntity> internalGetSubscriptionDetailsMap() {
    return this.subscriptionDetailsMap_;
  }

  public static SubscriptionDetailsMapProtoEntity getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static SubscriptionDetailsMapProtoEntity.Builder newBuilder() {
    return (SubscriptionDetailsMapProtoEntity.Builder)DEFAULT_INSTANCE.createBuilder();
  }

  public static SubscriptionDetailsMapProtoEntity.Builder newBuilder(SubscriptionDetailsMapProtoEntity prototype) {
    return (SubscriptionDetailsMapProtoEntity.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static SubscriptionDetailsMapProtoEntity parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static SubscriptionDetailsMapProtoEntity parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SubscriptionDetailsMapProtoEntity parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SubscriptionDetailsMapProtoEntity parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SubscriptionDetailsMapProtoEntity parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SubscriptionDetailsMapProtoEntity parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SubscriptionDetailsMapProtoEntity parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SubscriptionDetailsMapProtoEntity parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SubscriptionDetailsMapProtoEntity parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SubscriptionDetailsMapProtoEntity parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SubscriptionDetailsMapProtoEntity parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SubscriptionDetailsMapProtoEntity parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Parser<SubscriptionDetailsMapProtoEntity> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public boolean containsSubscriptionDetailsMap(String key) {
    Objects.requireNonNull(key);
    return this.internalGetSubscriptionDetailsMap().containsKey(key);
  }

  // Cases follow the ordinal order of the requested method.
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0:
        return (byte)1;
      case 1:
        return null;
      case 2: {
        Object[] objects = new Object[]{"subscriptionDetailsMap_", SubscriptionDetailsMapProtoEntity.DefaultEntryHolder.defaultEntry};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012", objects);
      }
      case 3:
        return new SubscriptionDetailsMapProtoEntity();
      case 4:
        return new SubscriptionDetailsMapProtoEntity.Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        Parser<SubscriptionDetailsMapProtoEntity> parser = PARSER;
        if (parser == null) {
          synchronized(SubscriptionDetailsMapProtoEntity.class) {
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

  public final Map<String, SubscriptionDetailsProtoEntity> getMutableSubscriptionDetailsMapMap() {
    return this.internalGetMutableSubscriptionDetailsMap();
  }

  @Deprecated
  public Map<String, SubscriptionDetailsProtoEntity> getSubscriptionDetailsMap() {
    return this.getSubscriptionDetailsMapMap();
  }

  public int getSubscriptionDetailsMapCount() {
    return this.internalGetSubscriptionDetailsMap().size();
  }

  public Map<String, SubscriptionDetailsProtoEntity> getSubscriptionDetailsMapMap() {
    return Collections.unmodifiableMap(this.internalGetSubscriptionDetailsMap());
  }

  public SubscriptionDetailsProtoEntity getSubscriptionDetailsMapOrDefault(String key, SubscriptionDetailsProtoEntity defaultValue) {
    Objects.requireNonNull(key);
    MapFieldLite<String, SubscriptionDetailsProtoEntity> map = this.internalGetSubscriptionDetailsMap();
    if (map.containsKey(key)) {
      defaultValue = map.get(key);
    }

    return defaultValue;
  }

  public SubscriptionDetailsProtoEntity getSubscriptionDetailsMapOrThrow(String key) {
    Objects.requireNonNull(key);
    MapFieldLite<String, SubscriptionDetailsProtoEntity> map = this.internalGetSubscriptionDetailsMap();
    if (map.containsKey(key)) {
      return map.get(key);
    } else {
      throw new IllegalArgumentException();
    }
  }

  public static final class Builder extends GeneratedMessageLite.Builder<SubscriptionDetailsMapProtoEntity, SubscriptionDetailsMapProtoEntity.Builder> implements MessageLiteOrBuilder {
    public Builder() {
      super(SubscriptionDetailsMapProtoEntity.DEFAULT_INSTANCE);
    }

    public Builder putAllSubscriptionDetailsMap(Map<String, SubscriptionDetailsProtoEntity> values) {
      copyOnWrite();
      instance.getMutableSubscriptionDetailsMapMap().putAll(values);
      return this;
    }
  }

  public static final class DefaultEntryHolder {
    public static final MapEntryLite<String, SubscriptionDetailsProtoEntity> defaultEntry;

    static {
      WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
      WireFormat.FieldType valueType = WireFormat.FieldType.MESSAGE;
      SubscriptionDetailsProtoEntity defaultValue = SubscriptionDetailsProtoEntity.getDefaultInstance();
      defaultEntry = MapEntryLite.newDefaultInstance(keyType, "", valueType, defaultValue);
    }
  }
}
