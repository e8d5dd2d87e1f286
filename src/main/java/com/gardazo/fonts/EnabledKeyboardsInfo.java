package com.gardazo.fonts;

import com.google.protobuf.AbstractMessageLite;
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

public final class EnabledKeyboardsInfo extends GeneratedMessageLite<EnabledKeyboardsInfo, EnabledKeyboardsInfo.Builder> implements MessageLiteOrBuilder {
    public static final int ENABLEDKEYBOARDS_FIELD_NUMBER = 1;
    private static final EnabledKeyboardsInfo DEFAULT_INSTANCE;
    private static volatile Parser<EnabledKeyboardsInfo> PARSER;
    private Internal.ProtobufList<Keyboard> enabledKeyboards_;

    public static final class Builder extends GeneratedMessageLite.Builder<com.gardazo.fonts.EnabledKeyboardsInfo, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder clearEnabledKeyboards() {
            copyOnWrite();
            instance.clearEnabledKeyboards();
            return this;
        }

        public Builder addAllEnabledKeyboards(Iterable<? extends Keyboard> values) {
            copyOnWrite();
            instance.addAllEnabledKeyboards(values);
            return this;
        }
    }

    static {
        EnabledKeyboardsInfo messageLite = new EnabledKeyboardsInfo();
        DEFAULT_INSTANCE = messageLite;
        GeneratedMessageLite.registerDefaultInstance(EnabledKeyboardsInfo.class, messageLite);
    }

    private EnabledKeyboardsInfo() {
        this.enabledKeyboards_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static void access$200(EnabledKeyboardsInfo messageLite, Keyboard keyboard) {
        messageLite.addEnabledKeyboards(keyboard);
    }

    public static void access$300(EnabledKeyboardsInfo messageLite, int i, Keyboard keyboard) {
        messageLite.addEnabledKeyboards(i, keyboard);
    }

    public static void access$600(EnabledKeyboardsInfo messageLite, int i) {
        messageLite.removeEnabledKeyboards(i);
    }

    public static void access$100(EnabledKeyboardsInfo messageLite, int i, Keyboard keyboard) {
        messageLite.setEnabledKeyboards(i, keyboard);
    }

    private void ensureEnabledKeyboardsIsMutable() {
        Internal.ProtobufList<Keyboard> list = this.enabledKeyboards_;
        if (!list.isModifiable()) {
            this.enabledKeyboards_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void removeEnabledKeyboards(int index) {
        ensureEnabledKeyboardsIsMutable();
        this.enabledKeyboards_.remove(index);
    }

    private void setEnabledKeyboards(int index, Keyboard value) {
        Objects.requireNonNull(value);
        ensureEnabledKeyboardsIsMutable();
        this.enabledKeyboards_.set(index, value);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Cases follow the declaration order of MethodToInvoke.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", new Object[]{"enabledKeyboards_", Keyboard.class});
            case 3:
                return new EnabledKeyboardsInfo();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser p = PARSER;
                if (p == null) {
                    synchronized (EnabledKeyboardsInfo.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public Keyboard getEnabledKeyboards(int index) {
        return this.enabledKeyboards_.get(index);
    }

    public int getEnabledKeyboardsCount() {
        return this.enabledKeyboards_.size();
    }

    public List<Keyboard> getEnabledKeyboardsList() {
        return this.enabledKeyboards_;
    }

    public proto.KeyboardOrBuilder getEnabledKeyboardsOrBuilder(int index) {
        return this.enabledKeyboards_.get(index);
    }

    public List<? extends proto.KeyboardOrBuilder> getEnabledKeyboardsOrBuilderList() {
        return this.enabledKeyboards_;
    }

    public final void addAllEnabledKeyboards(Iterable<? extends Keyboard> values) {
        ensureEnabledKeyboardsIsMutable();
        AbstractMessageLite.addAll(values, this.enabledKeyboards_);
    }

    public final void clearEnabledKeyboards() {
        this.enabledKeyboards_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static Builder newBuilder(EnabledKeyboardsInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static EnabledKeyboardsInfo parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EnabledKeyboardsInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void addEnabledKeyboards(Keyboard value) {
        Objects.requireNonNull(value);
        ensureEnabledKeyboardsIsMutable();
        this.enabledKeyboards_.add(value);
    }

    private void addEnabledKeyboards(int index, Keyboard value) {
        Objects.requireNonNull(value);
        ensureEnabledKeyboardsIsMutable();
        this.enabledKeyboards_.add(index, value);
    }

    public static EnabledKeyboardsInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EnabledKeyboardsInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EnabledKeyboardsInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EnabledKeyboardsInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EnabledKeyboardsInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EnabledKeyboardsInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EnabledKeyboardsInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EnabledKeyboardsInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EnabledKeyboardsInfo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EnabledKeyboardsInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EnabledKeyboardsInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EnabledKeyboardsInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
