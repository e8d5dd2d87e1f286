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

public final class LoggingInfo extends
  GeneratedMessageLite<
    LoggingInfo, LoggingInfo.Builder
  >
  implements MessageLiteOrBuilder {

  private LoggingInfo() {}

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
          return new LoggingInfo();
        }
      case NEW_BUILDER:
        {
          return new Builder();
        }
      case BUILD_MESSAGE_INFO:
        {
          Object[] objects = new Object[] {
            "lastActivationLoggingDate_",
          };
          String info =
            "\0" +
            "\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0002";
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
            // Needs to synchronize on LoggingInfo.class in case the parser is not actually
            // created yet. This essentially lazy loads the parser just once.
            synchronized (LoggingInfo.class) {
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
      LoggingInfo, Builder
    >
    implements
    MessageLiteOrBuilder {

    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  public static final int
  LASTACTIVATIONLOGGINGDATE_FIELD_NUMBER = 1;

  private long lastActivationLoggingDate_;

  /**
   * @return The lastActivationLoggingDate.
   */
  public long getLastActivationLoggingDate() {
    return lastActivationLoggingDate_;
  }

  /**
   * @param value The lastActivationLoggingDate to set.
   */
  public final void setLastActivationLoggingDate(long value) {

    lastActivationLoggingDate_ = value;
  }

  private void clearLastActivationLoggingDate() {

    lastActivationLoggingDate_ = 0L;
  }

  public static LoggingInfo parseFrom(
    ByteBuffer data
  )
    throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE,
      data
    );
  }

  public static LoggingInfo parseFrom(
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

  public static LoggingInfo parseFrom(
    ByteString ref
  )
    throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE,
      ref
    );
  }

  public static LoggingInfo parseFrom(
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

  public static LoggingInfo parseFrom(
    byte[] buffer
  )
    throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE,
      buffer
    );
  }

  public static LoggingInfo parseFrom(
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

  public static LoggingInfo parseFrom(
    InputStream input
  )
    throws IOException {
    return GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE,
      input
    );
  }

  public static LoggingInfo parseFrom(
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

  public static LoggingInfo parseDelimitedFrom(
    InputStream input
  )
    throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
      DEFAULT_INSTANCE,
      input
    );
  }

  public static LoggingInfo parseDelimitedFrom(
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

  public static LoggingInfo parseFrom(
    CodedInputStream input
  )
    throws IOException {
    return GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE,
      input
    );
  }

  public static LoggingInfo parseFrom(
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

  public static Builder newBuilder(LoggingInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static LoggingInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<LoggingInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static final LoggingInfo DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new LoggingInfo();
    GeneratedMessageLite.registerDefaultInstance(
      LoggingInfo.class,
      DEFAULT_INSTANCE
    );
  }

  private static volatile com.google.protobuf.Parser<LoggingInfo> PARSER;
}
