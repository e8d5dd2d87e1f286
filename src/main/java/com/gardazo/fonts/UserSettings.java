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

import settings.KeyboardLanguageOrBuilder;
import settings.Theme;

public final class UserSettings extends GeneratedMessageLite<UserSettings, UserSettings.Builder> implements MessageLiteOrBuilder {
    public static final int CURRENTFONTNAME_FIELD_NUMBER = 2;
    public static final int CURRENTIMESUBTYPE_FIELD_NUMBER = 3;
    private static final UserSettings DEFAULT_INSTANCE;
    public static final int ISFONTSKEYBOARDENABLED_FIELD_NUMBER = 1;
    public static final int ISKEYPRESSAUDIOENABLED_FIELD_NUMBER = 5;
    public static final int ISKEYPRESSVIBRATIONENABLED_FIELD_NUMBER = 7;
    public static final int KEYBOARDLANGUAGES_FIELD_NUMBER = 4;
    public static final int KEYBOARDTHEMEID_FIELD_NUMBER = 12;
    public static final int KEYPRESSAUDIOVOLUME_FIELD_NUMBER = 6;
    public static final int KEYPRESSVIBRATIONDURATION_FIELD_NUMBER = 8;
    public static final int LASTFONT_FIELD_NUMBER = 11;
    private static volatile Parser<UserSettings> PARSER = null;
    public static final int SHOWKEYPREVIEWPOPUP_FIELD_NUMBER = 10;
    public static final int THEME_FIELD_NUMBER = 9;
    private int bitField0_;
    private KeyboardLanguage currentImeSubtype_;
    private boolean isGardaZoEnabled_;
    private boolean isKeypressAudioEnabled_;
    private boolean isKeypressVibrationEnabled_;
    private float keypressAudioVolume_;
    private int keypressVibrationDuration_;
    private FontIdentifier lastFont_;
    private boolean showKeyPreviewPopup_;
    private int theme_;
    private String currentFontName_ = "";
    private Internal.ProtobufList<KeyboardLanguage> keyboardLanguages_ = GeneratedMessageLite.emptyProtobufList();
    private String keyboardThemeId_ = "";

    private UserSettings() {
    }

    public final void addAllKeyboardLanguages(Iterable<? extends KeyboardLanguage> iterable) {
        ensureKeyboardLanguagesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(iterable, this.keyboardLanguages_);
    }

    private void addKeyboardLanguages(KeyboardLanguage keyboardLanguage) {
        keyboardLanguage.getClass();
        ensureKeyboardLanguagesIsMutable();
        this.keyboardLanguages_.add(keyboardLanguage);
    }

    private void clearCurrentFontName() {
        this.bitField0_ &= -3;
        this.currentFontName_ = getDefaultInstance().getCurrentFontName();
    }

    private void clearCurrentImeSubtype() {
        this.currentImeSubtype_ = null;
        this.bitField0_ &= -5;
    }

    private void clearIsGardaZoEnabled() {
        this.bitField0_ &= -2;
        this.isGardaZoEnabled_ = false;
    }

    private void clearIsKeypressAudioEnabled() {
        this.bitField0_ &= -9;
        this.isKeypressAudioEnabled_ = false;
    }

    private void clearIsKeypressVibrationEnabled() {
        this.bitField0_ &= -33;
        this.isKeypressVibrationEnabled_ = false;
    }

    public final void clearKeyboardLanguages() {
        this.keyboardLanguages_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearKeyboardThemeId() {
        this.bitField0_ &= -1025;
        this.keyboardThemeId_ = getDefaultInstance().getKeyboardThemeId();
    }

    private void clearKeypressAudioVolume() {
        this.bitField0_ &= -17;
        this.keypressAudioVolume_ = 0.0f;
    }

    private void clearKeypressVibrationDuration() {
        this.bitField0_ &= -65;
        this.keypressVibrationDuration_ = 0;
    }

    private void clearLastFont() {
        this.lastFont_ = null;
        this.bitField0_ &= -513;
    }

    private void clearShowKeyPreviewPopup() {
        this.bitField0_ &= -257;
        this.showKeyPreviewPopup_ = false;
    }

    private void clearTheme() {
        this.bitField0_ &= -129;
        this.theme_ = 0;
    }

    private void ensureKeyboardLanguagesIsMutable() {
        Internal.ProtobufList<KeyboardLanguage> root = this.keyboardLanguages_;
        if (!root.isModifiable()) {
            this.keyboardLanguages_ = GeneratedMessageLite.mutableCopy(root);
        }
    }

    public static UserSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeCurrentImeSubtype(KeyboardLanguage keyboardLanguage) {
        keyboardLanguage.getClass();
        KeyboardLanguage current = this.currentImeSubtype_;
        if (current == null || current == KeyboardLanguage.getDefaultInstance()) {
            this.currentImeSubtype_ = keyboardLanguage;
        } else {
            this.currentImeSubtype_ = KeyboardLanguage.newBuilder(this.currentImeSubtype_).mergeFrom(keyboardLanguage).build();
        }
        this.bitField0_ |= 4;
    }

    private void mergeLastFont(FontIdentifier fontIdentifier) {
        fontIdentifier.getClass();
        FontIdentifier current = this.lastFont_;
        if (current == null || current == FontIdentifier.getDefaultInstance()) {
            this.lastFont_ = fontIdentifier;
        } else {
            this.lastFont_ = FontIdentifier.newBuilder(this.lastFont_).mergeFrom(fontIdentifier).build();
        }
        this.bitField0_ |= 512;
    }

    public static UserSettings.Builder newBuilder() {
        return (UserSettings.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static UserSettings parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UserSettings parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<UserSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeKeyboardLanguages(int index) {
        ensureKeyboardLanguagesIsMutable();
        this.keyboardLanguages_.remove(index);
    }

    private void setCurrentFontName(String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.currentFontName_ = value;
    }

    private void setCurrentFontNameBytes(ByteString bytes) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.currentFontName_ = bytes.toStringUtf8();
        this.bitField0_ |= 2;
    }

    public final void setCurrentImeSubtype(KeyboardLanguage keyboardLanguage) {
        keyboardLanguage.getClass();
        this.currentImeSubtype_ = keyboardLanguage;
        this.bitField0_ |= 4;
    }

    public final void setIsGardaZoEnabled(boolean value) {
        this.bitField0_ |= 1;
        this.isGardaZoEnabled_ = value;
    }

    public final void setIsKeypressAudioEnabled(boolean value) {
        this.bitField0_ |= 8;
        this.isKeypressAudioEnabled_ = value;
    }

    public final void setIsKeypressVibrationEnabled(boolean value) {
        this.bitField0_ |= 32;
        this.isKeypressVibrationEnabled_ = value;
    }

    private void setKeyboardLanguages(int index, KeyboardLanguage keyboardLanguage) {
        keyboardLanguage.getClass();
        ensureKeyboardLanguagesIsMutable();
        this.keyboardLanguages_.set(index, keyboardLanguage);
    }

    public final void setKeyboardThemeId(String value) {
        value.getClass();
        this.bitField0_ |= 1024;
        this.keyboardThemeId_ = value;
    }

    private void setKeyboardThemeIdBytes(ByteString bytes) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.keyboardThemeId_ = bytes.toStringUtf8();
        this.bitField0_ |= 1024;
    }

    public final void setKeypressAudioVolume(float value) {
        this.bitField0_ |= 16;
        this.keypressAudioVolume_ = value;
    }

    public final void setKeypressVibrationDuration(int value) {
        this.bitField0_ |= 64;
        this.keypressVibrationDuration_ = value;
    }

    public final void setLastFont(FontIdentifier fontIdentifier) {
        fontIdentifier.getClass();
        this.lastFont_ = fontIdentifier;
        this.bitField0_ |= 512;
    }

    public final void setShowKeyPreviewPopup(boolean value) {
        this.bitField0_ |= 256;
        this.showKeyPreviewPopup_ = value;
    }

    public final void setTheme(Theme theme) {
        this.theme_ = theme.getNumber();
        this.bitField0_ |= 128;
    }

    private void setThemeValue(int value) {
        this.bitField0_ |= 128;
        this.theme_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\f\u0000\u0001\u0001\f\f\u0000\u0001\u0000\u0001\u1007\u0000\u0002\u1208\u0001\u0003\u1009\u0002\u0004\u001b\u0005\u1007\u0003\u0006\u1001\u0004\u0007\u1007\u0005\b\u1004\u0006\t\u100c\u0007\n\u1007\b\u000b\u1009\t\f\u1208\n", new Object[]{"bitField0_", "isGardaZoEnabled_", "currentFontName_", "currentImeSubtype_", "keyboardLanguages_", KeyboardLanguage.class, "isKeypressAudioEnabled_", "keypressAudioVolume_", "isKeypressVibrationEnabled_", "keypressVibrationDuration_", "theme_", "showKeyPreviewPopup_", "lastFont_", "keyboardThemeId_"});
            case 3:
                return new UserSettings();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<UserSettings> root = PARSER;
                if (root == null) {
                    synchronized (UserSettings.class) {
                        root = PARSER;
                        if (root == null) {
                            root = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = root;
                        }
                    }
                }
                return root;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getCurrentFontName() {
        return this.currentFontName_;
    }

    public ByteString getCurrentFontNameBytes() {
        return ByteString.copyFromUtf8(this.currentFontName_);
    }

    public KeyboardLanguage getCurrentImeSubtype() {
        KeyboardLanguage keyboardLanguage = this.currentImeSubtype_;
        return keyboardLanguage == null ? KeyboardLanguage.getDefaultInstance() : keyboardLanguage;
    }

    public boolean getIsGardaZoEnabled() {
        return this.isGardaZoEnabled_;
    }

    public boolean getIsKeypressAudioEnabled() {
        return this.isKeypressAudioEnabled_;
    }

    public boolean getIsKeypressVibrationEnabled() {
        return this.isKeypressVibrationEnabled_;
    }

    public KeyboardLanguage getKeyboardLanguages(int index) {
        return this.keyboardLanguages_.get(index);
    }

    public int getKeyboardLanguagesCount() {
        return this.keyboardLanguages_.size();
    }

    public List<KeyboardLanguage> getKeyboardLanguagesList() {
        return this.keyboardLanguages_;
    }

    public KeyboardLanguageOrBuilder getKeyboardLanguagesOrBuilder(int index) {
        return this.keyboardLanguages_.get(index);
    }

    public List<? extends KeyboardLanguageOrBuilder> getKeyboardLanguagesOrBuilderList() {
        return this.keyboardLanguages_;
    }

    public String getKeyboardThemeId() {
        return this.keyboardThemeId_;
    }

    public ByteString getKeyboardThemeIdBytes() {
        return ByteString.copyFromUtf8(this.keyboardThemeId_);
    }

    public float getKeypressAudioVolume() {
        return this.keypressAudioVolume_;
    }

    public int getKeypressVibrationDuration() {
        return this.keypressVibrationDuration_;
    }

    public FontIdentifier getLastFont() {
        FontIdentifier fontIdentifier = this.lastFont_;
        return fontIdentifier == null ? FontIdentifier.getDefaultInstance() : fontIdentifier;
    }

    public boolean getShowKeyPreviewPopup() {
        return this.showKeyPreviewPopup_;
    }

    public Theme getTheme() {
        Theme theme;
        int value = this.theme_;
        if (value == 0) {
            theme = Theme.LIGHT;
        } else if (value == 1) {
            theme = Theme.DARK;
        } else if (value == 2) {
            theme = Theme.SYSTEM;
        } else {
            theme = null;
        }
        return theme == null ? Theme.UNRECOGNIZED : theme;
    }

    public int getThemeValue() {
        return this.theme_;
    }

    public boolean hasCurrentFontName() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasCurrentImeSubtype() {
        return (this.bitField0_ & 4) != 0;
    }

    public boolean hasIsGardaZoEnabled() {
        return (this.bitField0_ & 1) != 0;
    }

    public boolean hasIsKeypressAudioEnabled() {
        return (this.bitField0_ & 8) != 0;
    }

    public boolean hasIsKeypressVibrationEnabled() {
        return (this.bitField0_ & 32) != 0;
    }

    public boolean hasKeyboardThemeId() {
        return (this.bitField0_ & 1024) != 0;
    }

    public boolean hasKeypressAudioVolume() {
        return (this.bitField0_ & 16) != 0;
    }

    public boolean hasKeypressVibrationDuration() {
        return (this.bitField0_ & 64) != 0;
    }

    public boolean hasLastFont() {
        return (this.bitField0_ & 512) != 0;
    }

    public boolean hasShowKeyPreviewPopup() {
        return (this.bitField0_ & 256) != 0;
    }

    public boolean hasTheme() {
        return (this.bitField0_ & 128) != 0;
    }

    static {
        UserSettings userSettings = new UserSettings();
        DEFAULT_INSTANCE = userSettings;
        GeneratedMessageLite.registerDefaultInstance(UserSettings.class, userSettings);
    }

    public static UserSettings.Builder newBuilder(UserSettings userSettings) {
        return (UserSettings.Builder) DEFAULT_INSTANCE.createBuilder(userSettings);
    }

    public static UserSettings parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static UserSettings parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    private void addKeyboardLanguages(int index, KeyboardLanguage keyboardLanguage) {
        keyboardLanguage.getClass();
        ensureKeyboardLanguagesIsMutable();
        this.keyboardLanguages_.add(index, keyboardLanguage);
    }

    public static UserSettings parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static UserSettings parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static UserSettings parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserSettings parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserSettings parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UserSettings parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static UserSettings parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserSettings parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UserSettings, UserSettings.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(UserSettings.DEFAULT_INSTANCE);
        }

        public KeyboardLanguage getCurrentImeSubtype() {
            return instance.getCurrentImeSubtype();
        }

        public Builder setCurrentImeSubtype(KeyboardLanguage value) {
            copyOnWrite();
            instance.setCurrentImeSubtype(value);
            return this;
        }

        public FontIdentifier getLastFont() {
            return instance.getLastFont();
        }

        public Builder setLastFont(FontIdentifier value) {
            copyOnWrite();
            instance.setLastFont(value);
            return this;
        }

        public boolean getIsGardaZoEnabled() {
            return instance.getIsGardaZoEnabled();
        }

        public Builder setIsGardaZoEnabled(boolean value) {
            copyOnWrite();
            instance.setIsGardaZoEnabled(value);
            return this;
        }

        public Theme getTheme() {
            return instance.getTheme();
        }

        public Builder setTheme(Theme value) {
            copyOnWrite();
            instance.setTheme(value);
            return this;
        }

        public String getKeyboardThemeId() {
            return instance.getKeyboardThemeId();
        }

        public Builder setKeyboardThemeId(String value) {
            copyOnWrite();
            instance.setKeyboardThemeId(value);
            return this;
        }

        public boolean getIsKeypressAudioEnabled() {
            return instance.getIsKeypressAudioEnabled();
        }

        public Builder setIsKeypressAudioEnabled(boolean value) {
            copyOnWrite();
            instance.setIsKeypressAudioEnabled(value);
            return this;
        }

        public float getKeypressAudioVolume() {
            return instance.getKeypressAudioVolume();
        }

        public Builder setKeypressAudioVolume(float value) {
            copyOnWrite();
            instance.setKeypressAudioVolume(value);
            return this;
        }

        public boolean getIsKeypressVibrationEnabled() {
            return instance.getIsKeypressVibrationEnabled();
        }

        public Builder setIsKeypressVibrationEnabled(boolean value) {
            copyOnWrite();
            instance.setIsKeypressVibrationEnabled(value);
            return this;
        }

        public int getKeypressVibrationDuration() {
            return instance.getKeypressVibrationDuration();
        }

        public Builder setKeypressVibrationDuration(int value) {
            copyOnWrite();
            instance.setKeypressVibrationDuration(value);
            return this;
        }

        public boolean getShowKeyPreviewPopup() {
            return instance.getShowKeyPreviewPopup();
        }

        public Builder setShowKeyPreviewPopup(boolean value) {
            copyOnWrite();
            instance.setShowKeyPreviewPopup(value);
            return this;
        }

        public Builder clearKeyboardLanguages() {
            copyOnWrite();
            instance.clearKeyboardLanguages();
            return this;
        }

        public Builder addAllKeyboardLanguages(Iterable<? extends KeyboardLanguage> values) {
            copyOnWrite();
            instance.addAllKeyboardLanguages(values);
            return this;
        }
    }
}
