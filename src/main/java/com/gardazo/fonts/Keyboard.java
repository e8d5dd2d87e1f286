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

import proto.KeyboardOrBuilder;

public final class Keyboard extends
  GeneratedMessageLite<
    Keyboard,
    Keyboard.Builder
  >
  implements KeyboardOrBuilder {

  private Keyboard() {
    this.name_ = "";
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
          return new Keyboard();
        }
      case NEW_BUILDER:
        {
          return new Builder();
        }
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects = new Object[] {
            "bitField0_",
            "name_",
          };
          String info =
            "\0" +
            "\u0001\0\u0001\u0001\u0001\u0001\0\0\0\u0001\u1208\0";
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
            // Needs to synchronize on Keyboard.class in case the parser is not actually
            // created yet. This essentially lazy loads the parser just once.
            synchronized (Keyboard.class) {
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
      Keyboard,
      Keyboard.Builder
    >
    implements
    KeyboardOrBuilder {

    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    public String getName() {
      return instance.getName();
    }

    public Builder setName(String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }
  }

  public static final int NAME_FIELD_NUMBER = 1;

  private String name_;

  /**
   * @return The name.
   */
  public String getName() {
    return name_;
  }

  /**
   * @return The bytes for name.
   */
  public ByteString
  getNameBytes() {
    return ByteString.copyFromUtf8(
      name_
    );
  }

  /**
   * @param value The name to set.
   */
  public final void setName(
    String value
  ) {
    Objects.requireNonNull(value);
    bitField0_ |= 0x00000001;
    name_ = value;
  }

  /**
   * @return Whether the name field is set.
   */
  public boolean hasName() {
    return ((bitField0_ & 0x00000001) != 0);
  }

  private void clearName() {
    bitField0_ = (bitField0_ & ~0x00000001);
    name_ = getDefaultInstance().getName();
  }

  /**
   * @param value The bytes for name to set.
   */
  private void setNameBytes(
    ByteString value
  ) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    name_ =
      value.toStringUtf8();
    bitField0_ |= 0x00000001;
  }

  public static Keyboard parseFrom(
    ByteBuffer data
  )
    throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE,
      data
    );
  }

  public static Keyboard parseFrom(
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

  public static Keyboard parseFrom(
    ByteString ref
  )
    throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE,
      ref
    );
  }

  public static Keyboard parseFrom(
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

  public static Keyboard parseFrom(
    byte[] buffer
  )
    throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE,
      buffer
    );
  }

  public static Keyboard parseFrom(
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

  public static Keyboard parseFrom(
    InputStream input
  )
    throws IOException {
    return GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE,
      input
    );
  }

  public static Keyboard parseFrom(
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

  public static Keyboard parseDelimitedFrom(
    InputStream input
  )
    throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
      DEFAULT_INSTANCE,
      input
    );
  }

  public static Keyboard parseDelimitedFrom(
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

  public static Keyboard parseFrom(
    CodedInputStream input
  )
    throws IOException {
    return GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE,
      input
    );
  }

  public static Keyboard parseFrom(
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

  public static Builder newBuilder(Keyboard prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static Keyboard getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<Keyboard> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static final Keyboard DEFAULT_INSTANCE;

  private int bitField0_;

  static {
    DEFAULT_INSTANCE = new Keyboard();
    GeneratedMessageLite.registerDefaultInstance(
      Keyboard.class,
      DEFAULT_INSTANCE
    );
  }

  private static volatile com.google.protobuf.Parser<Keyboard> PARSER;
}
