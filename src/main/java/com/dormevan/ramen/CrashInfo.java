package com.dormevan.ramen;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Whether the app crashed since the flag was last cleared.
 */
public final class CrashInfo extends GeneratedMessageLite<CrashInfo, CrashInfo.Builder> implements MessageLiteOrBuilder {
    private static final CrashInfo DEFAULT_INSTANCE;
    private static volatile Parser<CrashInfo> PARSER;
    private int bitField0_;
    private boolean hasCrashed_;

    public static final class Builder extends GeneratedMessageLite.Builder<CrashInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public boolean getHasCrashed() {
            return instance.getHasCrashed();
        }

        public boolean hasHasCrashed() {
            return instance.hasHasCrashed();
        }

        public Builder setHasCrashed(boolean value) {
            copyOnWrite();
            instance.setHasCrashed(value);
            return this;
        }
    }

    static {
        CrashInfo defaultInstance = new CrashInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CrashInfo.class, defaultInstance);
    }

    private CrashInfo() {
    }

    public boolean getHasCrashed() {
        return hasCrashed_;
    }

    public boolean hasHasCrashed() {
        return (bitField0_ & 1) != 0;
    }

    private void setHasCrashed(boolean value) {
        hasCrashed_ = value;
        bitField0_ |= 1;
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
                        "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1007\u0000",
                        new Object[]{"bitField0_", "hasCrashed_"});
            case NEW_MUTABLE_INSTANCE:
                return new CrashInfo();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CrashInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (CrashInfo.class) {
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

    public static CrashInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CrashInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
