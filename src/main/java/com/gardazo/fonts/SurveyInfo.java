package com.gardazo.fonts;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

public final class SurveyInfo extends GeneratedMessageLite<SurveyInfo, SurveyInfo.Builder> implements MessageLiteOrBuilder {
    private static final SurveyInfo DEFAULT_INSTANCE;
    public static final int LASTALERTCOOLDOWNTIMEMILLIS_FIELD_NUMBER = 2;
    public static final int LASTALERTTIMEMILLIS_FIELD_NUMBER = 1;
    private static volatile Parser<SurveyInfo> PARSER = null;
    public static final int SURVEYDISPLAYSTATEMAPENTRIES_FIELD_NUMBER = 3;
    private int bitField0_;
    private long lastAlertCooldownTimeMillis_;
    private long lastAlertTimeMillis_;
    private Internal.ProtobufList<SurveyDisplayStateMapEntry> surveyDisplayStateMapEntries_ = emptyProtobufList();

    private SurveyInfo() {
    }

    public final void addAllSurveyDisplayStateMapEntries(Iterable<? extends SurveyDisplayStateMapEntry> values) {
        ensureSurveyDisplayStateMapEntriesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.surveyDisplayStateMapEntries_);
    }

    
    private void addSurveyDisplayStateMapEntries(SurveyDisplayStateMapEntry value) {
        Objects.requireNonNull(value);
        ensureSurveyDisplayStateMapEntriesIsMutable();
        this.surveyDisplayStateMapEntries_.add(value);
    }

    private void addSurveyDisplayStateMapEntries(int index, SurveyDisplayStateMapEntry value) {
        Objects.requireNonNull(value);
        ensureSurveyDisplayStateMapEntriesIsMutable();
        this.surveyDisplayStateMapEntries_.add(index, value);
    }

   
    private void clearLastAlertCooldownTimeMillis() {
        this.bitField0_ &= -3;
        this.lastAlertCooldownTimeMillis_ = 0;
    }

    
    private void clearLastAlertTimeMillis() {
        this.bitField0_ &= -2;
        this.lastAlertTimeMillis_ = 0;
    }

    
    public final void clearSurveyDisplayStateMapEntries() {
        this.surveyDisplayStateMapEntries_ = emptyProtobufList();
    }

    
    private void ensureSurveyDisplayStateMapEntriesIsMutable() {
        Internal.ProtobufList<SurveyDisplayStateMapEntry> tmp = this.surveyDisplayStateMapEntries_;
        if (!tmp.isModifiable()) {
            this.surveyDisplayStateMapEntries_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SurveyInfo parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SurveyInfo parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void removeSurveyDisplayStateMapEntries(int index) {
        ensureSurveyDisplayStateMapEntriesIsMutable();
        this.surveyDisplayStateMapEntries_.remove(index);
    }

    private void setSurveyDisplayStateMapEntries(int index, SurveyDisplayStateMapEntry value) {
        Objects.requireNonNull(value);
        ensureSurveyDisplayStateMapEntriesIsMutable();
        this.surveyDisplayStateMapEntries_.set(index, value);
    }

    public final void setLastAlertCooldownTimeMillis(long value) {
        this.bitField0_ |= 2;
        this.lastAlertCooldownTimeMillis_ = value;
    }

    
    public final void setLastAlertTimeMillis(long value) {
        this.bitField0_ |= 1;
        this.lastAlertTimeMillis_ = value;
    }

    @Override
   
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objects = {"bitField0_", "lastAlertTimeMillis_", "lastAlertCooldownTimeMillis_", "surveyDisplayStateMapEntries_", SurveyDisplayStateMapEntry.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\u0001\u0001\u0003\u0003\0\u0001\0\u0001\u1002\0\u0002\u1002\u0001\u0003\u001b", objects);
            case 3:
                return new SurveyInfo();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<SurveyInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (SurveyInfo.class) {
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
        SurveyInfo surveyInfo = new SurveyInfo();
        DEFAULT_INSTANCE = surveyInfo;
        GeneratedMessageLite.registerDefaultInstance(SurveyInfo.class, surveyInfo);
    }

    public long getLastAlertCooldownTimeMillis() {
        return this.lastAlertCooldownTimeMillis_;
    }

    public long getLastAlertTimeMillis() {
        return this.lastAlertTimeMillis_;
    }

    public SurveyDisplayStateMapEntry getSurveyDisplayStateMapEntries(int index) {
        return this.surveyDisplayStateMapEntries_.get(index);
    }

    public int getSurveyDisplayStateMapEntriesCount() {
        return this.surveyDisplayStateMapEntries_.size();
    }

    public List<SurveyDisplayStateMapEntry> getSurveyDisplayStateMapEntriesList() {
        return this.surveyDisplayStateMapEntries_;
    }

    public SurveyDisplayStateMapEntryOrBuilder getSurveyDisplayStateMapEntriesOrBuilder(int index) {
        return this.surveyDisplayStateMapEntries_.get(index);
    }

    public List<? extends SurveyDisplayStateMapEntryOrBuilder> getSurveyDisplayStateMapEntriesOrBuilderList() {
        return this.surveyDisplayStateMapEntries_;
    }

    
    public boolean hasLastAlertCooldownTimeMillis() {
        return (this.bitField0_ & 2) != 0;
    }

   
    public boolean hasLastAlertTimeMillis() {
        return (this.bitField0_ & 1) != 0;
    }

   
    public static Builder newBuilder(SurveyInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

   
    public static SurveyInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    
    public static SurveyInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

   
    public static SurveyInfo parseFrom(ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    
    public static SurveyInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    
    public static SurveyInfo parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SurveyInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

   
    public static SurveyInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

   
    public static SurveyInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

 
    public static SurveyInfo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

   
    public static SurveyInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

   
    public static SurveyInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

   
    public static Parser<SurveyInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

  
    public static final class Builder extends GeneratedMessageLite.Builder<SurveyInfo, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(SurveyInfo.DEFAULT_INSTANCE);
        }

      
    }
}
