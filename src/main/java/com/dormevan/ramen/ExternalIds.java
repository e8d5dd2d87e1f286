package com.dormevan.ramen;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * The stored ids given by other services.
 */
public final class ExternalIds extends GeneratedMessageLite<ExternalIds, ExternalIds.Builder> implements MessageLiteOrBuilder {
    private static final ExternalIds DEFAULT_INSTANCE;
    private static volatile Parser<ExternalIds> PARSER;
    private int bitField0_;
    private ExternalId aaid_;

    public static final class Builder extends GeneratedMessageLite.Builder<ExternalIds, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public ExternalId getAaid() {
            return instance.getAaid();
        }

        public boolean hasAaid() {
            return instance.hasAaid();
        }

        public Builder setAaid(ExternalId value) {
            copyOnWrite();
            instance.setAaid(value);
            return this;
        }

        public Builder clearAaid() {
            copyOnWrite();
            instance.clearAaid();
            return this;
        }
    }

    static {
        ExternalIds defaultInstance = new ExternalIds();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ExternalIds.class, defaultInstance);
    }

    private ExternalIds() {
    }

    public ExternalId getAaid() {
        return aaid_ == null ? ExternalId.getDefaultInstance() : aaid_;
    }

    public boolean hasAaid() {
        return (bitField0_ & 1) != 0;
    }

    private void setAaid(ExternalId value) {
        Objects.requireNonNull(value);
        aaid_ = value;
        bitField0_ |= 1;
    }

    private void clearAaid() {
        aaid_ = null;
        bitField0_ &= ~1;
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
                        "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000",
                        new Object[]{"bitField0_", "aaid_"});
            case NEW_MUTABLE_INSTANCE:
                return new ExternalIds();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ExternalIds> parser = PARSER;
                if (parser == null) {
                    synchronized (ExternalIds.class) {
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

    public static ExternalIds parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ExternalIds getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
