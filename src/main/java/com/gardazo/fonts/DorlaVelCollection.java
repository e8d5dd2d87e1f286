package com.gardazo.fonts;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class DorlaVelCollection extends GeneratedMessageLite<DorlaVelCollection, DorlaVelCollection.DorlaVelCollectionBuilder> implements MessageLiteOrBuilder {
    public static final int ADREWARD_FIELD_NUMBER = 1;
    private static final DorlaVelCollection DEFAULT_INSTANCE;
    private static volatile Parser<DorlaVelCollection> PARSER;
    private Internal.ProtobufList<AdRewardProtoEntity> adReward_;

    public static final class DorlaVelCollectionBuilder extends GeneratedMessageLite.Builder<DorlaVelCollection, DorlaVelCollection.DorlaVelCollectionBuilder> implements MessageLiteOrBuilder {
        public DorlaVelCollectionBuilder() {
            super(DorlaVelCollection.DEFAULT_INSTANCE);
        }

        public java.util.List<AdRewardProtoEntity> getAdRewardList() {
            return instance.getAdRewardList();
        }

        public DorlaVelCollectionBuilder addAdReward(AdRewardProtoEntity value) {
            copyOnWrite();
            instance.addAdReward(value);
            return this;
        }

        public DorlaVelCollectionBuilder addAllAdReward(Iterable<? extends AdRewardProtoEntity> values) {
            copyOnWrite();
            instance.addAllAdReward(values);
            return this;
        }

        public DorlaVelCollectionBuilder clearAdReward() {
            copyOnWrite();
            instance.clearAdReward();
            return this;
        }
    }

    private DorlaVelCollection() {
        this.adReward_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void addAdReward(AdRewardProtoEntity adRewardProtoEntity) {
        if (adRewardProtoEntity != null) {
            ensureAdRewardIsMutable();
            this.adReward_.add(adRewardProtoEntity);
            return;
        }
        throw new NullPointerException();
    }

    private void addAdReward(int i, AdRewardProtoEntity adRewardProtoEntity) {
        if (adRewardProtoEntity != null) {
            ensureAdRewardIsMutable();
            this.adReward_.add(i, adRewardProtoEntity);
            return;
        }
        throw new NullPointerException();
    }

    public final void addAllAdReward(Iterable<? extends AdRewardProtoEntity> iterable) {
        ensureAdRewardIsMutable();
        AbstractMessageLite.addAll(iterable, this.adReward_);
    }

    private void clearAdReward() {
        this.adReward_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureAdRewardIsMutable() {
        Internal.ProtobufList<AdRewardProtoEntity> protobufList = this.adReward_;
        if (!protobufList.isModifiable()) {
            this.adReward_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static DorlaVelCollection getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DorlaVelCollectionBuilder newBuilder() {
        return (DorlaVelCollectionBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static DorlaVelCollectionBuilder newBuilder(DorlaVelCollection dorlaVelCollection) {
        return (DorlaVelCollectionBuilder) DEFAULT_INSTANCE.createBuilder(dorlaVelCollection);
    }

    public static DorlaVelCollection parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DorlaVelCollection parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static DorlaVelCollection parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static DorlaVelCollection parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static DorlaVelCollection parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static DorlaVelCollection parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static DorlaVelCollection parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static DorlaVelCollection parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static DorlaVelCollection parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static DorlaVelCollection parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static DorlaVelCollection parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static DorlaVelCollection parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Parser<DorlaVelCollection> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeAdReward(int i) {
        ensureAdRewardIsMutable();
        this.adReward_.remove(i);
    }

    private void setAdReward(int i, AdRewardProtoEntity adRewardProtoEntity) {
        if (adRewardProtoEntity != null) {
            ensureAdRewardIsMutable();
            this.adReward_.set(i, adRewardProtoEntity);
            return;
        }
        throw new NullPointerException();
    }

    public AdRewardProtoEntity getAdReward(int i) {
        return this.adReward_.get(i);
    }

    public int getAdRewardCount() {
        return this.adReward_.size();
    }

    public List<AdRewardProtoEntity> getAdRewardList() {
        return this.adReward_;
    }

    public AdRewardOrBuilder getAdRewardOrBuilder(int i) {
        return this.adReward_.get(i);
    }

    public List<? extends AdRewardOrBuilder> getAdRewardOrBuilderList() {
        return this.adReward_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new DorlaVelCollection();
            case NEW_BUILDER:
                return new DorlaVelCollectionBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"adReward_", AdRewardProtoEntity.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DorlaVelCollection> parser = PARSER;
                if (parser == null) {
                    synchronized (DorlaVelCollection.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser<DorlaVelCollection> defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceBasedParser;
                            parser = defaultInstanceBasedParser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new DorlaVelCollection();
        GeneratedMessageLite.registerDefaultInstance(DorlaVelCollection.class, DEFAULT_INSTANCE);
    }
}
