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
import java.util.List;
import java.util.Objects;

import features.ShownFeature;

public final class NotificationBannerProtoEntity extends GeneratedMessageLite<NotificationBannerProtoEntity, NotificationBannerProtoEntity.NotificationBannerBuilder> implements MessageLiteOrBuilder {
    public static final int SESSIONSSINCELASTNOTIFICATIONBANNERSHOW_FIELD_NUMBER = 2;
    public static final int SHOWNFEATURES_FIELD_NUMBER = 1;
    private static final Internal.ListAdapter.Converter<Integer, ShownFeature> shownFeatures_converter_ = new Internal.ListAdapter.Converter<Integer, ShownFeature>() {
        @Override
        public ShownFeature convert(Integer from) {
            ShownFeature result = ShownFeature.forNumber(from);
            return result == null ? ShownFeature.UNRECOGNIZED : result;
        }
    };
    private static final NotificationBannerProtoEntity DEFAULT_INSTANCE;
    private static volatile Parser<NotificationBannerProtoEntity> PARSER;
    private int bitField0_;
    private int sessionsSinceLastNotificationBannerShow_;
    private int shownFeaturesMemoizedSerializedSize;
    private Internal.IntList shownFeatures_ = GeneratedMessageLite.emptyIntList();

    static {
        NotificationBannerProtoEntity notificationBannerProtoEntity = new NotificationBannerProtoEntity();
        DEFAULT_INSTANCE = notificationBannerProtoEntity;
        GeneratedMessageLite.registerDefaultInstance(NotificationBannerProtoEntity.class, notificationBannerProtoEntity);
    }

    private NotificationBannerProtoEntity() {
    }

    private void addAllShownFeatures(Iterable<? extends ShownFeature> iterable) {
        ensureShownFeaturesIsMutable();
        for (ShownFeature number : iterable) {
            this.shownFeatures_.addInt(number.getNumber());
        }
    }

    private void addAllShownFeaturesValue(Iterable<Integer> iterable) {
        ensureShownFeaturesIsMutable();
        for (Integer next : iterable) {
            int intValue = next.intValue();
            this.shownFeatures_.addInt(intValue);
        }
    }

    public final void addShownFeatures(ShownFeature shownFeature) {
        Objects.requireNonNull(shownFeature);
        ensureShownFeaturesIsMutable();
        this.shownFeatures_.addInt(shownFeature.getNumber());
    }

    private void addShownFeaturesValue(int i) {
        ensureShownFeaturesIsMutable();
        this.shownFeatures_.addInt(i);
    }

    private void clearSessionsSinceLastNotificationBannerShow() {
        this.bitField0_ &= -2;
        this.sessionsSinceLastNotificationBannerShow_ = 0;
    }

    private void clearShownFeatures() {
        this.shownFeatures_ = GeneratedMessageLite.emptyIntList();
    }

    private void ensureShownFeaturesIsMutable() {
        Internal.IntList intList = this.shownFeatures_;
        if (!intList.isModifiable()) {
            this.shownFeatures_ = GeneratedMessageLite.mutableCopy(intList);
        }
    }

    public static NotificationBannerProtoEntity getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NotificationBannerBuilder newBuilder() {
        return (NotificationBannerBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NotificationBannerBuilder newBuilder(NotificationBannerProtoEntity entity) {
        return (NotificationBannerBuilder) DEFAULT_INSTANCE.createBuilder(entity);
    }

    public static NotificationBannerProtoEntity parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NotificationBannerProtoEntity parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static NotificationBannerProtoEntity parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static NotificationBannerProtoEntity parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static NotificationBannerProtoEntity parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static NotificationBannerProtoEntity parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static NotificationBannerProtoEntity parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static NotificationBannerProtoEntity parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static NotificationBannerProtoEntity parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static NotificationBannerProtoEntity parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static NotificationBannerProtoEntity parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static NotificationBannerProtoEntity parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static Parser<NotificationBannerProtoEntity> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final void setSessionsSinceLastNotificationBannerShow(int i) {
        this.bitField0_ |= 1;
        this.sessionsSinceLastNotificationBannerShow_ = i;
    }

    private void setShownFeatures(int i, ShownFeature shownFeature) {
        Objects.requireNonNull(shownFeature);
        ensureShownFeaturesIsMutable();
        this.shownFeatures_.setInt(i, shownFeature.getNumber());
    }

    private void setShownFeaturesValue(int i, int i2) {
        ensureShownFeaturesIsMutable();
        this.shownFeatures_.setInt(i, i2);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001,\u0002\u1004\u0000", new Object[]{"bitField0_", "shownFeatures_", "sessionsSinceLastNotificationBannerShow_"});
            case 3:
                return new NotificationBannerProtoEntity();
            case 4:
                return new NotificationBannerBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<NotificationBannerProtoEntity> parser = PARSER;
                if (parser == null) {
                    synchronized (NotificationBannerProtoEntity.class) {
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

    public int getSessionsSinceLastNotificationBannerShow() {
        return this.sessionsSinceLastNotificationBannerShow_;
    }

    public ShownFeature getShownFeatures(int i) {
        ShownFeature forNumber = ShownFeature.forNumber(this.shownFeatures_.getInt(i));
        return forNumber == null ? ShownFeature.UNRECOGNIZED : forNumber;
    }

    public int getShownFeaturesCount() {
        return this.shownFeatures_.size();
    }

    public List<ShownFeature> getShownFeaturesList() {
        return new Internal.ListAdapter<>(this.shownFeatures_, shownFeatures_converter_);
    }

    public int getShownFeaturesValue(int i) {
        return this.shownFeatures_.getInt(i);
    }

    public List<Integer> getShownFeaturesValueList() {
        return this.shownFeatures_;
    }

    public boolean hasSessionsSinceLastNotificationBannerShow() {
        return (this.bitField0_ & 1) != 0;
    }

    public static final class NotificationBannerBuilder extends GeneratedMessageLite.Builder<NotificationBannerProtoEntity, NotificationBannerBuilder> implements MessageLiteOrBuilder {
        public NotificationBannerBuilder() {
            super(NotificationBannerProtoEntity.DEFAULT_INSTANCE);
        }

        public int getSessionsSinceLastNotificationBannerShow() {
            return instance.getSessionsSinceLastNotificationBannerShow();
        }

        public void setSessionsSinceLastNotificationBannerShow(int value) {
            copyOnWrite();
            instance.setSessionsSinceLastNotificationBannerShow(value);
        }

        public NotificationBannerBuilder addShownFeatures(ShownFeature value) {
            copyOnWrite();
            instance.addShownFeatures(value);
            return this;
        }
    }
}
