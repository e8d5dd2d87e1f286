package com.gardazo.fonts;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class SurveyDisplayStateMapEntry extends GeneratedMessageLite<SurveyDisplayStateMapEntry, SurveyDisplayStateMapEntry.Builder> implements SurveyDisplayStateMapEntryOrBuilder {
    private static final SurveyDisplayStateMapEntry DEFAULT_INSTANCE;
    public static final int DISPLAYSTATE_FIELD_NUMBER = 2;
    private static volatile Parser<SurveyDisplayStateMapEntry> PARSER = null;
    public static final int SURVEYID_FIELD_NUMBER = 1;
    private int bitField0_;
    private int displayState_;
    private String surveyId_ = "";

    public enum DisplayState implements Internal.EnumLite {
        UNKNOWN(0),
        TO_DISPLAY(1),
        DISPLAYED(2),
        UNAVAILABLE(3),
        UNRECOGNIZED(-1);
        
        public final int number;

        private DisplayState(int value) {
            this.number = value;
        }

        @Override

        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.number;
        }

        public static DisplayState forNumber(int value) {
            if (value == 0) {
                return UNKNOWN;
            }
            if (value == 1) {
                return TO_DISPLAY;
            }
            if (value == 2) {
                return DISPLAYED;
            }
            if (value != 3) {
                return null;
            }
            return UNAVAILABLE;
        }

    }

    private SurveyDisplayStateMapEntry() {
    }

    
    private void clearDisplayState() {
        this.bitField0_ &= -3;
        this.displayState_ = 0;
    }

   
    private void clearSurveyId() {
        this.bitField0_ &= -2;
        this.surveyId_ = getDefaultInstance().getSurveyId();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SurveyDisplayStateMapEntry parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SurveyDisplayStateMapEntry parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void setDisplayStateValue(int value) {
        this.bitField0_ |= 2;
        this.displayState_ = value;
    }

    
    public final void setDisplayState(DisplayState value) {
        this.displayState_ = value.getNumber();
        this.bitField0_ |= 2;
    }

    
    public final void setSurveyId(String value) {
        Objects.requireNonNull(value);
        this.bitField0_ |= 1;
        this.surveyId_ = value;
    }

    private void setSurveyIdBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.surveyId_ = value.toStringUtf8();
        this.bitField0_ |= 1;
    }

    @Override
   
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objects = {"bitField0_", "surveyId_", "displayState_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u1208\0\u0002\u100c\u0001", objects);
            case 3:
                return new SurveyDisplayStateMapEntry();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<SurveyDisplayStateMapEntry> parser = PARSER;
                if (parser == null) {
                    synchronized (SurveyDisplayStateMapEntry.class) {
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

    static {
        SurveyDisplayStateMapEntry surveyDisplayStateMapEntry = new SurveyDisplayStateMapEntry();
        DEFAULT_INSTANCE = surveyDisplayStateMapEntry;
        GeneratedMessageLite.registerDefaultInstance(SurveyDisplayStateMapEntry.class, surveyDisplayStateMapEntry);
    }

    public int getDisplayStateValue() {
        return this.displayState_;
    }

    
    public DisplayState getDisplayState() {
        DisplayState result = DisplayState.forNumber(this.displayState_);
        return result == null ? DisplayState.UNRECOGNIZED : result;
    }

    public String getSurveyId() {
        return this.surveyId_;
    }

    
    public ByteString getSurveyIdBytes() {
        return ByteString.copyFromUtf8(this.surveyId_);
    }

    
    public boolean hasDisplayState() {
        return (this.bitField0_ & 2) != 0;
    }

    
    public boolean hasSurveyId() {
        return (this.bitField0_ & 1) != 0;
    }

    
    public static Builder newBuilder(SurveyDisplayStateMapEntry prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    
    public static SurveyDisplayStateMapEntry parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    
    public static SurveyDisplayStateMapEntry parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    
    public static SurveyDisplayStateMapEntry parseFrom(ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SurveyDisplayStateMapEntry parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SurveyDisplayStateMapEntry parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SurveyDisplayStateMapEntry parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    
    public static SurveyDisplayStateMapEntry parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    
    public static SurveyDisplayStateMapEntry parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

   
    public static SurveyDisplayStateMapEntry parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    
    public static SurveyDisplayStateMapEntry parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    
    public static SurveyDisplayStateMapEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    
    public static Parser<SurveyDisplayStateMapEntry> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SurveyDisplayStateMapEntry, Builder> implements SurveyDisplayStateMapEntryOrBuilder {
        public Builder() {
            super(SurveyDisplayStateMapEntry.DEFAULT_INSTANCE);
        }

    }
}
