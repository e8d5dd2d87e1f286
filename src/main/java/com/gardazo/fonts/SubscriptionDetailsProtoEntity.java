package com.gardazo.fonts;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.Objects;

/**
 * Protobuf type {@code SubscriptionDetailsProtoEntity}
 */
public final class SubscriptionDetailsProtoEntity extends
    com.google.protobuf.GeneratedMessageLite<
        SubscriptionDetailsProtoEntity, SubscriptionDetailsProtoEntity.Builder>
    implements
    // @@protoc_insertion_point(message_implements:SubscriptionDetailsProtoEntity)
    MessageLiteOrBuilder {
  private SubscriptionDetailsProtoEntity() {
    sku_ = "";
    priceCurrencyCode_ = "";
  }
  public static final int SKU_FIELD_NUMBER = 1;
  private String sku_;
  /**
   * <pre>
   *The sku
   * </pre>
   *
   * <code>string sku = 1;</code>
   * @return The sku.
   */
  public String getSku() {
    return sku_;
  }
  /**
   * <pre>
   *The sku
   * </pre>
   *
   * <code>string sku = 1;</code>
   * @return The bytes for sku.
   */
  public ByteString
      getSkuBytes() {
    return ByteString.copyFromUtf8(sku_);
  }
  /**
   * <pre>
   *The sku
   * </pre>
   *
   * <code>string sku = 1;</code>
   * @param value The sku to set.
   */
  public final void setSku(
      String value) {
    Objects.requireNonNull(value);
  
    sku_ = value;
  }
  /**
   * <pre>
   *The sku
   * </pre>
   *
   * <code>string sku = 1;</code>
   */
  private void clearSku() {
    
    sku_ = getDefaultInstance().getSku();
  }
  /**
   * <pre>
   *The sku
   * </pre>
   *
   * <code>string sku = 1;</code>
   * @param value The bytes for sku to set.
   */
  private void setSkuBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    sku_ = value.toStringUtf8();
  }

  public static final int PRICEAMOUNTMICROS_FIELD_NUMBER = 2;
  private long priceAmountMicros_;
  /**
   * <pre>
   *Price amount in micro-units of the currency
   * </pre>
   *
   * <code>int64 priceAmountMicros = 2;</code>
   * @return The priceAmountMicros.
   */
  public long getPriceAmountMicros() {
    return priceAmountMicros_;
  }
  /**
   * <pre>
   *Price amount in micro-units of the currency
   * </pre>
   *
   * <code>int64 priceAmountMicros = 2;</code>
   * @param value The priceAmountMicros to set.
   */
  public final void setPriceAmountMicros(long value) {
    
    priceAmountMicros_ = value;
  }
  /**
   * <pre>
   *Price amount in micro-units of the currency
   * </pre>
   *
   * <code>int64 priceAmountMicros = 2;</code>
   */
  private void clearPriceAmountMicros() {

    priceAmountMicros_ = 0L;
  }

  public static final int PRICECURRENCYCODE_FIELD_NUMBER = 3;
  private String priceCurrencyCode_;
  /**
   * <pre>
   *The currency
   * </pre>
   *
   * <code>string priceCurrencyCode = 3;</code>
   * @return The priceCurrencyCode.
   */
  public String getPriceCurrencyCode() {
    return priceCurrencyCode_;
  }
  /**
   * <pre>
   *The currency
   * </pre>
   *
   * <code>string priceCurrencyCode = 3;</code>
   * @return The bytes for priceCurrencyCode.
   */
  public ByteString
      getPriceCurrencyCodeBytes() {
    return ByteString.copyFromUtf8(priceCurrencyCode_);
  }
  /**
   * <pre>
   *The currency
   * </pre>
   *
   * <code>string priceCurrencyCode = 3;</code>
   * @param value The priceCurrencyCode to set.
   */
  public final void setPriceCurrencyCode(
      String value) {
    Objects.requireNonNull(value);
  
    priceCurrencyCode_ = value;
  }
  /**
   * <pre>
   *The currency
   * </pre>
   *
   * <code>string priceCurrencyCode = 3;</code>
   */
  private void clearPriceCurrencyCode() {
    
    priceCurrencyCode_ = getDefaultInstance().getPriceCurrencyCode();
  }
  /**
   * <pre>
   *The currency
   * </pre>
   *
   * <code>string priceCurrencyCode = 3;</code>
   * @param value The bytes for priceCurrencyCode to set.
   */
  private void setPriceCurrencyCodeBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    priceCurrencyCode_ = value.toStringUtf8();
  }

  public static final int PERIOD_FIELD_NUMBER = 4;
  private PeriodProtoEntity period_;
  /**
   * <pre>
   *Subscription period
   * </pre>
   *
   * <code>.PeriodProtoEntity period = 4;</code>
   */
  public boolean hasPeriod() {
    return period_ != null;
  }
  /**
   * <pre>
   *Subscription period
   * </pre>
   *
   * <code>.PeriodProtoEntity period = 4;</code>
   */
  public PeriodProtoEntity getPeriod() {
    return period_ == null ? PeriodProtoEntity.getDefaultInstance() : period_;
  }
  /**
   * <pre>
   *Subscription period
   * </pre>
   *
   * <code>.PeriodProtoEntity period = 4;</code>
   */
  public final void setPeriod(PeriodProtoEntity value) {
    Objects.requireNonNull(value);
  
    period_ = value;
    }
  /**
   * <pre>
   *Subscription period
   * </pre>
   *
   * <code>.PeriodProtoEntity period = 4;</code>
   */
  private void mergePeriod(PeriodProtoEntity value) {
    Objects.requireNonNull(value);
  if (period_ != null &&
        period_ != PeriodProtoEntity.getDefaultInstance()) {
      period_ =
        PeriodProtoEntity.newBuilder(period_).mergeFrom(value).buildPartial();
    } else {
      period_ = value;
    }
      
  }
  /**
   * <pre>
   *Subscription period
   * </pre>
   *
   * <code>.PeriodProtoEntity period = 4;</code>
   */
  private void clearPeriod() {  period_ = null;
    
  }

  public static final int FREETRIALPERIOD_FIELD_NUMBER = 5;
  private PeriodProtoEntity freeTrialPeriod_;
  /**
   * <pre>
   *Subscription free trial period
   * </pre>
   *
   * <code>.PeriodProtoEntity freeTrialPeriod = 5;</code>
   */
  public boolean hasFreeTrialPeriod() {
    return freeTrialPeriod_ != null;
  }
  /**
   * <pre>
   *Subscription free trial period
   * </pre>
   *
   * <code>.PeriodProtoEntity freeTrialPeriod = 5;</code>
   */
  public PeriodProtoEntity getFreeTrialPeriod() {
    return freeTrialPeriod_ == null ? PeriodProtoEntity.getDefaultInstance() : freeTrialPeriod_;
  }
  /**
   * <pre>
   *Subscription free trial period
   * </pre>
   *
   * <code>.PeriodProtoEntity freeTrialPeriod = 5;</code>
   */
  public final void setFreeTrialPeriod(PeriodProtoEntity value) {
    Objects.requireNonNull(value);
  
    freeTrialPeriod_ = value;
    }
  /**
   * <pre>
   *Subscription free trial period
   * </pre>
   *
   * <code>.PeriodProtoEntity freeTrialPeriod = 5;</code>
   */
  private void mergeFreeTrialPeriod(PeriodProtoEntity value) {
    Objects.requireNonNull(value);
  if (freeTrialPeriod_ != null &&
        freeTrialPeriod_ != PeriodProtoEntity.getDefaultInstance()) {
      freeTrialPeriod_ =
        PeriodProtoEntity.newBuilder(freeTrialPeriod_).mergeFrom(value).buildPartial();
    } else {
      freeTrialPeriod_ = value;
    }
      
  }
  /**
   * <pre>
   *Subscription free trial period
   * </pre>
   *
   * <code>.PeriodProtoEntity freeTrialPeriod = 5;</code>
   */
  private void clearFreeTrialPeriod() {  freeTrialPeriod_ = null;
    
  }

  public static SubscriptionDetailsProtoEntity parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SubscriptionDetailsProtoEntity parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SubscriptionDetailsProtoEntity parseFrom(
      ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SubscriptionDetailsProtoEntity parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SubscriptionDetailsProtoEntity parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static SubscriptionDetailsProtoEntity parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SubscriptionDetailsProtoEntity parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SubscriptionDetailsProtoEntity parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SubscriptionDetailsProtoEntity parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SubscriptionDetailsProtoEntity parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SubscriptionDetailsProtoEntity parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SubscriptionDetailsProtoEntity parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SubscriptionDetailsProtoEntity prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code SubscriptionDetailsProtoEntity}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        SubscriptionDetailsProtoEntity, Builder>
      implements
      // @@protoc_insertion_point(builder_implements:SubscriptionDetailsProtoEntity)
      MessageLiteOrBuilder {
    // Construct using SubscriptionDetailsProtoEntity.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setSku(String value) {
      copyOnWrite();
      instance.setSku(value);
      return this;
    }

    public Builder setPriceAmountMicros(long value) {
      copyOnWrite();
      instance.setPriceAmountMicros(value);
      return this;
    }

    public Builder setPriceCurrencyCode(String value) {
      copyOnWrite();
      instance.setPriceCurrencyCode(value);
      return this;
    }

    public Builder setPeriod(PeriodProtoEntity value) {
      copyOnWrite();
      instance.setPeriod(value);
      return this;
    }

    /** A null value leaves the message without a free trial period. */
    public Builder setFreeTrialPeriod(PeriodProtoEntity value) {
      copyOnWrite();
      if (value == null) {
        instance.clearFreeTrialPeriod();
      } else {
        instance.setFreeTrialPeriod(value);
      }
      return this;
    }


    // @@protoc_insertion_point(builder_scope:SubscriptionDetailsProtoEntity)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // Cases follow the ordinals of MethodToInvoke.
    switch (method.ordinal()) {
      case 3: {
        return new SubscriptionDetailsProtoEntity();
      }
      case 4: {
        return new Builder();
      }
      case 2: {
          Object[] objects = new Object[] {
            "sku_",
            "priceAmountMicros_",
            "priceCurrencyCode_",
            "period_",
            "freeTrialPeriod_",
          };
          String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000" +
              "\u0001\u0208\u0002\u0002\u0003\u0208\u0004\t\u0005\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        Parser<SubscriptionDetailsProtoEntity> parser = PARSER;
        if (parser == null) {
          synchronized (SubscriptionDetailsProtoEntity.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SubscriptionDetailsProtoEntity>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:SubscriptionDetailsProtoEntity)
  private static final SubscriptionDetailsProtoEntity DEFAULT_INSTANCE;
  static {
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = new SubscriptionDetailsProtoEntity();
    GeneratedMessageLite.registerDefaultInstance(
      SubscriptionDetailsProtoEntity.class, DEFAULT_INSTANCE);
  }

  public static SubscriptionDetailsProtoEntity getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<SubscriptionDetailsProtoEntity> PARSER;


  public static Parser<SubscriptionDetailsProtoEntity> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
