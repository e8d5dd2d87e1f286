package com.gardazo.fonts;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PeriodProtoEntity extends GeneratedMessageLite<PeriodProtoEntity, PeriodProtoEntity.PeriodBuilder> implements MessageLiteOrBuilder {
    private static final PeriodProtoEntity DEFAULT_INSTANCE;
    private static volatile Parser<PeriodProtoEntity> PARSER = null;
    public static final int TIMEUNIT_FIELD_NUMBER = 2;
    public static final int VALUE_FIELD_NUMBER = 1;
    private int timeUnit_;
    private int value_;

    public static final class PeriodBuilder extends GeneratedMessageLite.Builder<PeriodProtoEntity, PeriodBuilder> implements MessageLiteOrBuilder {
        public PeriodBuilder() {
            super(PeriodProtoEntity.DEFAULT_INSTANCE);
        }

        public PeriodBuilder setValue(int value) {
            copyOnWrite();
            instance.setValue(value);
            return this;
        }

        public PeriodBuilder setTimeUnit(TimeUnit value) {
            copyOnWrite();
            instance.setTimeUnit(value);
            return this;
        }
    }

    public enum TimeUnit implements Internal.EnumLite {
        DAY(0),
        WEEK(1),
        MONTH(2),
        YEAR(3),
        UNRECOGNIZED(-1);
        
        public final int number;

        private TimeUnit(int i) {
            this.number = i;
        }

        public static TimeUnit forNumber(int i) {
            if (i == 0) {
                return DAY;
            }
            if (i == 1) {
                return WEEK;
            }
            if (i == 2) {
                return MONTH;
            }
            if (i != 3) {
                return null;
            }
            return YEAR;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.number;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    static {
        PeriodProtoEntity periodProtoEntity = new PeriodProtoEntity();
        DEFAULT_INSTANCE = periodProtoEntity;
        GeneratedMessageLite.registerDefaultInstance(PeriodProtoEntity.class, periodProtoEntity);
    }

    private PeriodProtoEntity() {
    }

    private void clearTimeUnit() {
        this.timeUnit_ = 0;
    }

    private void clearValue() {
        this.value_ = 0;
    }

    public static PeriodProtoEntity getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PeriodBuilder newBuilder() {
        return (PeriodBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PeriodBuilder newBuilder(PeriodProtoEntity entity) {
        return (PeriodBuilder) DEFAULT_INSTANCE.createBuilder(entity);
    }

    public static PeriodProtoEntity parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PeriodProtoEntity parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PeriodProtoEntity parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static PeriodProtoEntity parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static PeriodProtoEntity parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PeriodProtoEntity parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static PeriodProtoEntity parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static PeriodProtoEntity parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static PeriodProtoEntity parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PeriodProtoEntity parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static PeriodProtoEntity parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static PeriodProtoEntity parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static Parser<PeriodProtoEntity> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void setTimeUnit(TimeUnit timeUnit) {
        this.timeUnit_ = timeUnit.getNumber();
    }

    private void setTimeUnitValue(int i) {
        this.timeUnit_ = i;
    }

    public final void setValue(int i) {
        this.value_ = i;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\f", new Object[]{"value_", "timeUnit_"});
            case 3:
                return new PeriodProtoEntity();
            case 4:
                return new PeriodBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<PeriodProtoEntity> parser = PARSER;
                if (parser == null) {
                    synchronized (PeriodProtoEntity.class) {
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

    public TimeUnit getTimeUnit() {
        TimeUnit forNumber = TimeUnit.forNumber(this.timeUnit_);
        return forNumber == null ? TimeUnit.UNRECOGNIZED : forNumber;
    }

    public int getTimeUnitValue() {
        return this.timeUnit_;
    }

    public int getValue() {
        return this.value_;
    }
}
