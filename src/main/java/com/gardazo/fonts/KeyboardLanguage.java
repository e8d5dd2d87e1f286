package com.gardazo.fonts;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

import proto.KeyboardLayout;
import settings.KeyboardLanguageOrBuilder;

public final class KeyboardLanguage extends
  GeneratedMessageLite<
    KeyboardLanguage,
    KeyboardLanguage.Builder
  >
  implements KeyboardLanguageOrBuilder {

  private KeyboardLanguage() {
    languageCode_ = "";
    countryCode_ = "";
  }

  @java.lang.Override
  @SuppressWarnings({ "unchecked", "fallthrough" })
  public final Object dynamicMethod(
    GeneratedMessageLite.MethodToInvoke method,
    Object arg0,
    Object arg1
  ) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          return new KeyboardLanguage();
        }
      case NEW_BUILDER:
        {
          return new Builder();
        }
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects = new Object[] {
            "bitField0_",
            "languageCode_",
            "countryCode_",
            "layout_",
          };
          String info =
            "\0" +
            "\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u1208\0\u0002\u1208\u0001\u0003\u100c\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          com.google.protobuf.Parser parser = PARSER;
          if (parser == null) {
            // Needs to synchronize on KeyboardLanguage.class in case the parser is not actually
            // created yet. This essentially lazy loads the parser just once.
            synchronized (KeyboardLanguage.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER =
                  parser =
                  new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
      case GET_MEMOIZED_IS_INITIALIZED:
        {
          return (byte) 1;
        }
      case SET_MEMOIZED_IS_INITIALIZED:
        {
          return null;
        }
    }

    throw new UnsupportedOperationException();
  }

  public static final class Builder
    extends
    GeneratedMessageLite.Builder<
      KeyboardLanguage,
      KeyboardLanguage.Builder
    >
    implements
    KeyboardLanguageOrBuilder {

    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setLanguageCode(java.lang.String value) {
      copyOnWrite();
      instance.setLanguageCode(value);
      return this;
    }

    public Builder setCountryCode(java.lang.String value) {
      copyOnWrite();
      instance.setCountryCode(value);
      return this;
    }
  }

  public static final int LANGUAGECODE_FIELD_NUMBER = 1;

  private String languageCode_;

  /**
   * @return The languageCode.
   */
  public java.lang.String getLanguageCode() {
    return languageCode_;
  }

  /**
   * @return The bytes for languageCode.
   */
  public ByteString
  getLanguageCodeBytes() {
    return ByteString.copyFromUtf8(
      languageCode_
    );
  }

  /**
   * @param value The languageCode to set.
   */
  public final void setLanguageCode(
    java.lang.String value
  ) {
    Objects.requireNonNull(value);
    bitField0_ |= 0x00000001;
    languageCode_ = value;
  }

  /**
   * @return Whether the languageCode field is set.
   */
  public boolean hasLanguageCode() {
    return ((bitField0_ & 0x00000001) != 0);
  }

  private void clearLanguageCode() {
    bitField0_ = (bitField0_ & ~0x00000001);
    languageCode_ = getDefaultInstance().getLanguageCode();
  }

  /**
   * @param value The bytes for languageCode to set.
   */
  private void setLanguageCodeBytes(
    ByteString value
  ) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    languageCode_ =
      value.toStringUtf8();
    bitField0_ |= 0x00000001;
  }

  public static final int COUNTRYCODE_FIELD_NUMBER = 2;

  private String countryCode_;

  /**
   * @return The countryCode.
   */
  public java.lang.String getCountryCode() {
    return countryCode_;
  }

  /**
   * @return The bytes for countryCode.
   */
  public ByteString
  getCountryCodeBytes() {
    return ByteString.copyFromUtf8(
      countryCode_
    );
  }

  /**
   * @param value The countryCode to set.
   */
  public final void setCountryCode(
    java.lang.String value
  ) {
    Objects.requireNonNull(value);
    bitField0_ |= 0x00000002;
    countryCode_ = value;
  }

  /**
   * @return Whether the countryCode field is set.
   */
  public boolean hasCountryCode() {
    return ((bitField0_ & 0x00000002) != 0);
  }

  private void clearCountryCode() {
    bitField0_ = (bitField0_ & ~0x00000002);
    countryCode_ = getDefaultInstance().getCountryCode();
  }

  /**
   * @param value The bytes for countryCode to set.
   */
  private void setCountryCodeBytes(
    ByteString value
  ) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    countryCode_ =
      value.toStringUtf8();
    bitField0_ |= 0x00000002;
  }

  public static final int LAYOUT_FIELD_NUMBER = 3;

  private int layout_;

  /**
   * @return The enum numeric value on the wire for layout.
   */
  public int getLayoutValue() {
    return layout_;
  }

  /**
   * @param value The enum numeric value on the wire for layout to set.
   */
  private void setLayoutValue(
    int value
  ) {
    bitField0_ |= 0x00000004;
    layout_ = value;
  }

  /**
   * @return The layout, or UNRECOGNIZED for an unknown wire value.
   */
  public KeyboardLayout getLayout() {
    KeyboardLayout result = KeyboardLayout.forNumber(
      layout_
    );
    return result == null
      ? KeyboardLayout.UNRECOGNIZED
      : result;
  }

  /**
   * @param value The layout to set.
   */
  private void setLayout(
    KeyboardLayout value
  ) {
    layout_ = value.getNumber();
    bitField0_ |= 0x00000004;
  }

  /**
   * @return Whether the layout field is set.
   */
  public boolean hasLayout() {
    return ((bitField0_ & 0x00000004) != 0);
  }

  private void clearLayout() {
    bitField0_ = (bitField0_ & ~0x00000004);
    layout_ = 0;
  }

  public static KeyboardLanguage parseFrom(
    ByteBuffer data
  )
    throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE,
      data
    );
  }

  public static KeyboardLanguage parseFrom(
    ByteBuffer data,
    ExtensionRegistryLite reg
  )
    throws InvalidProtocolBufferException {
    return GeneratedMessageLite
      .parseFrom(
        DEFAULT_INSTANCE,
        data,
        reg
      );
  }

  public static KeyboardLanguage parseFrom(
    ByteString ref
  )
    throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE,
      ref
    );
  }

  public static KeyboardLanguage parseFrom(
    ByteString ref,
    ExtensionRegistryLite reg
  )
    throws InvalidProtocolBufferException {
    return GeneratedMessageLite
      .parseFrom(
        DEFAULT_INSTANCE,
        ref,
        reg
      );
  }

  public static KeyboardLanguage parseFrom(
    byte[] buffer
  )
    throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE,
      buffer
    );
  }

  public static KeyboardLanguage parseFrom(
    byte[] buffer,
    ExtensionRegistryLite reg
  )
    throws InvalidProtocolBufferException {
    return GeneratedMessageLite
      .parseFrom(
        DEFAULT_INSTANCE,
        buffer,
        reg
      );
  }

  public static KeyboardLanguage parseFrom(
    InputStream input
  )
    throws IOException {
    return GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE,
      input
    );
  }

  public static KeyboardLanguage parseFrom(
    InputStream input,
    ExtensionRegistryLite reg
  )
    throws IOException {
    return GeneratedMessageLite
      .parseFrom(
        DEFAULT_INSTANCE,
        input,
        reg
      );
  }

  public static KeyboardLanguage parseDelimitedFrom(
    InputStream input
  )
    throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
      DEFAULT_INSTANCE,
      input
    );
  }

  public static KeyboardLanguage parseDelimitedFrom(
    InputStream input,
    ExtensionRegistryLite reg
  )
    throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
      DEFAULT_INSTANCE,
      input,
      reg
    );
  }

  public static KeyboardLanguage parseFrom(
    CodedInputStream input
  )
    throws IOException {
    return GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE,
      input
    );
  }

  public static KeyboardLanguage parseFrom(
    com.google.protobuf.CodedInputStream input,
    ExtensionRegistryLite reg
  )
    throws IOException {
    return GeneratedMessageLite
      .parseFrom(
        DEFAULT_INSTANCE,
        input,
        reg
      );
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(
    KeyboardLanguage prototype
  ) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(
      prototype
    );
  }

  public static KeyboardLanguage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<KeyboardLanguage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static final KeyboardLanguage DEFAULT_INSTANCE;

  private int bitField0_;

  static {
    DEFAULT_INSTANCE = new KeyboardLanguage();
    GeneratedMessageLite.registerDefaultInstance(
      KeyboardLanguage.class,
      DEFAULT_INSTANCE
    );
  }

  private static volatile com.google.protobuf.Parser<KeyboardLanguage> PARSER;
}
