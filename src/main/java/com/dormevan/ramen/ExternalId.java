package com.dormevan.ramen;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * An id given by another service, valid until its expiration timestamp.
 */
public final class ExternalId extends GeneratedMessageLite<ExternalId, ExternalId.Builder> implements MessageLiteOrBuilder {
    private static final ExternalId DEFAULT_INSTANCE;
    private static volatile Parser<ExternalId> PARSER;
    private int bitField0_;
    private String value_ = "";
    private long expirationTimestamp_;

    public static final class Builder extends GeneratedMessageLite.Builder<ExternalId, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getValue() {
            return instance.getValue();
        }

        public boolean hasValue() {
            return instance.hasValue();
        }

        public Builder setValue(String value) {
            copyOnWrite();
            instance.setValue(value);
            return this;
        }

        public long getExpirationTimestamp() {
            return instance.getExpirationTimestamp();
        }

        public boolean hasExpirationTimestamp() {
            return instance.hasExpirationTimestamp();
        }

        public Builder setExpirationTimestamp(long value) {
            copyOnWrite();
            instance.setExpirationTimestamp(value);
            return this;
        }
    }

    static {
        ExternalId defaultInstance = new ExternalId();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ExternalId.class, defaultInstance);
    }

    private ExternalId() {
    }

    public String getValue() {
        return value_;
    }

    public boolean hasValue() {
        return (bitField0_ & 1) != 0;
    }

    private void setValue(String value) {
        Objects.requireNonNull(value);
        value_ = value;
        bitField0_ |= 1;
    }

    public long getExpirationTimestamp() {
        return expirationTimestamp_;
    }

    public boolean hasExpirationTimestamp() {
        return (bitField0_ & 2) != 0;
    }

    private void setExpirationTimestamp(long value) {
        expirationTimestamp_ = value;
        bitField0_ |= 2;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1208\u0000\u0002\u1002\u0001",
                        new Object[]{"bitField0_", "value_", "expirationTimestamp_"});
            case NEW_MUTABLE_INSTANCE:
                return new ExternalId();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ExternalId> parser = PARSER;
                if (parser == null) {
                    synchronized (ExternalId.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ExternalId parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ExternalId getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
