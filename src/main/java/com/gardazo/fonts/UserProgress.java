package com.gardazo.fonts;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class UserProgress extends GeneratedMessageLite<UserProgress, UserProgress.Builder> implements MessageLiteOrBuilder {
  public static final int BSPAPPREDIRECTPROMPTSHOWNCOUNT_FIELD_NUMBER = 14;
  public static final int DAILYFONTSUNLOCKPROMPTDISMISSCOUNT_FIELD_NUMBER = 17;
  private static final UserProgress DEFAULT_INSTANCE;
  public static final int FIRSTVERSIONINSTALLED_FIELD_NUMBER = 5;
  public static final int HASREACHEDONBOARDING_FIELD_NUMBER = 1;
  public static final int HASUSERACCEPTEDTOSANDPP_FIELD_NUMBER = 3;
  public static final int HASUSERCOMPLETEDONBOARDING_FIELD_NUMBER = 11;
  public static final int HASUSERLOGGEDFIRSTVERSIONONREMOTE_FIELD_NUMBER = 10;
  public static final int ISLANGUAGESETUPDONE_FIELD_NUMBER = 4;
  public static final int ISNEWSURVEYCLIENT_FIELD_NUMBER = 2;
  public static final int ISUSERAGEOVERMINIMUMFORLOGGING_FIELD_NUMBER = 6;
  public static final int ISUSERSEGMENTEDINGLOBEEXPERIMENT_FIELD_NUMBER = 8;
  public static final int ISUSERSEGMENTEDINMONETIZATIONEXPERIMENTV2_FIELD_NUMBER = 9;
  public static final int ISUSERSEGMENTEDINMONETIZATIONEXPERIMENT_FIELD_NUMBER = 7;
  public static final int LASTSHOWNBSPAPPREDIRECTPROMPTDATE_FIELD_NUMBER = 13;
  public static final int LASTSHOWNDAILYFONTSUNLOCKPROMPTDATE_FIELD_NUMBER = 15;
  public static final int LASTUSEDKEYBOARDDATE_FIELD_NUMBER = 12;
  public static final int NEXTDAILYFONTSUNLOCKPROMPTSHOWDATE_FIELD_NUMBER = 16;
  private static volatile Parser<UserProgress> PARSER;
  private int bitField0_;
  private long bspAppRedirectPromptShownCount_;
  private int dailyFontsUnlockPromptDismissCount_;
  private boolean hasReachedOnboarding_;
  private boolean hasUserAcceptedToSAndPP_;
  private boolean hasUserCompletedOnboarding_;
  private boolean hasUserLoggedFirstVersionOnRemote_;
  private boolean isLanguageSetupDone_;
  private boolean isNewSurveyClient_;
  private boolean isUserAgeOverMinimumForLogging_;
  private boolean isUserSegmentedInGlobeExperiment_;
  private boolean isUserSegmentedInMonetizationExperimentV2_;
  private boolean isUserSegmentedInMonetizationExperiment_;
  private long lastShownBspAppRedirectPromptDate_;
  private long lastShownDailyFontsUnlockPromptDate_;
  private long lastUsedKeyboardDate_;
  private long nextDailyFontsUnlockPromptShowDate_;
  private String firstVersionInstalled_ = "";

  private UserProgress() {
  }

  private void clearBspAppRedirectPromptShownCount() {
    this.bitField0_ &= -4097;
    this.bspAppRedirectPromptShownCount_ = 0L;
  }

  private void clearDailyFontsUnlockPromptDismissCount() {
    this.bitField0_ &= -32769;
    this.dailyFontsUnlockPromptDismissCount_ = 0;
  }

  private void clearFirstVersionInstalled() {
    this.bitField0_ &= -17;
    this.firstVersionInstalled_ = getDefaultInstance().getFirstVersionInstalled();
  }

  private void clearHasReachedOnboarding() {
    this.bitField0_ &= -2;
    this.hasReachedOnboarding_ = false;
  }

  private void clearHasUserAcceptedToSAndPP() {
    this.bitField0_ &= -5;
    this.hasUserAcceptedToSAndPP_ = false;
  }

  private void clearHasUserCompletedOnboarding() {
    this.hasUserCompletedOnboarding_ = false;
  }

  private void clearHasUserLoggedFirstVersionOnRemote() {
    this.bitField0_ &= -513;
    this.hasUserLoggedFirstVersionOnRemote_ = false;
  }

  private void clearIsLanguageSetupDone() {
    this.bitField0_ &= -9;
    this.isLanguageSetupDone_ = false;
  }

  private void clearIsNewSurveyClient() {
    this.bitField0_ &= -3;
    this.isNewSurveyClient_ = false;
  }

  private void clearIsUserAgeOverMinimumForLogging() {
    this.bitField0_ &= -33;
    this.isUserAgeOverMinimumForLogging_ = false;
  }

  private void clearIsUserSegmentedInGlobeExperiment() {
    this.bitField0_ &= -129;
    this.isUserSegmentedInGlobeExperiment_ = false;
  }

  private void clearIsUserSegmentedInMonetizationExperiment() {
    this.bitField0_ &= -65;
    this.isUserSegmentedInMonetizationExperiment_ = false;
  }

  private void clearIsUserSegmentedInMonetizationExperimentV2() {
    this.bitField0_ &= -257;
    this.isUserSegmentedInMonetizationExperimentV2_ = false;
  }

  private void clearLastShownBspAppRedirectPromptDate() {
    this.bitField0_ &= -2049;
    this.lastShownBspAppRedirectPromptDate_ = 0L;
  }

  private void clearLastShownDailyFontsUnlockPromptDate() {
    this.bitField0_ &= -8193;
    this.lastShownDailyFontsUnlockPromptDate_ = 0L;
  }

  private void clearLastUsedKeyboardDate() {
    this.bitField0_ &= -1025;
    this.lastUsedKeyboardDate_ = 0L;
  }

  private void clearNextDailyFontsUnlockPromptShowDate() {
    this.bitField0_ &= -16385;
    this.nextDailyFontsUnlockPromptShowDate_ = 0L;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static UserProgress parseDelimitedFrom(InputStream inputStream) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static UserProgress parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
  }

  public final void setBspAppRedirectPromptShownCount(long value) {
    this.bitField0_ |= 4096;
    this.bspAppRedirectPromptShownCount_ = value;
  }

  public final void setDailyFontsUnlockPromptDismissCount(int value) {
    this.bitField0_ |= 32768;
    this.dailyFontsUnlockPromptDismissCount_ = value;
  }

  public final void setFirstVersionInstalled(String value) {
    Objects.requireNonNull(value);
    this.bitField0_ |= 16;
    this.firstVersionInstalled_ = value;
  }

  private void setFirstVersionInstalledBytes(ByteString byteString) {
    AbstractMessageLite.checkByteStringIsUtf8(byteString);
    this.firstVersionInstalled_ = byteString.toStringUtf8();
    this.bitField0_ |= 16;
  }

  public final void setHasReachedOnboarding(boolean value) {
    this.bitField0_ |= 1;
    this.hasReachedOnboarding_ = value;
  }

  public final void setHasUserAcceptedToSAndPP(boolean value) {
    this.bitField0_ |= 4;
    this.hasUserAcceptedToSAndPP_ = value;
  }

  public final void setHasUserCompletedOnboarding(boolean value) {
    this.hasUserCompletedOnboarding_ = value;
  }

  private void setHasUserLoggedFirstVersionOnRemote(boolean value) {
    this.bitField0_ |= 512;
    this.hasUserLoggedFirstVersionOnRemote_ = value;
  }

  public final void setIsLanguageSetupDone(boolean value) {
    this.bitField0_ |= 8;
    this.isLanguageSetupDone_ = value;
  }

  private void setIsNewSurveyClient(boolean value) {
    this.bitField0_ |= 2;
    this.isNewSurveyClient_ = value;
  }

  public final void setIsUserAgeOverMinimumForLogging(boolean value) {
    this.bitField0_ |= 32;
    this.isUserAgeOverMinimumForLogging_ = value;
  }

  private void setIsUserSegmentedInGlobeExperiment(boolean value) {
    this.bitField0_ |= 128;
    this.isUserSegmentedInGlobeExperiment_ = value;
  }

  private void setIsUserSegmentedInMonetizationExperiment(boolean value) {
    this.bitField0_ |= 64;
    this.isUserSegmentedInMonetizationExperiment_ = value;
  }

  private void setIsUserSegmentedInMonetizationExperimentV2(boolean value) {
    this.bitField0_ |= 256;
    this.isUserSegmentedInMonetizationExperimentV2_ = value;
  }

  public final void setLastShownBspAppRedirectPromptDate(long value) {
    this.bitField0_ |= 2048;
    this.lastShownBspAppRedirectPromptDate_ = value;
  }

  private void setLastShownDailyFontsUnlockPromptDate(long value) {
    this.bitField0_ |= 8192;
    this.lastShownDailyFontsUnlockPromptDate_ = value;
  }

  public final void setLastUsedKeyboardDate(long value) {
    this.bitField0_ |= 1024;
    this.lastUsedKeyboardDate_ = value;
  }

  public final void setNextDailyFontsUnlockPromptShowDate(long value) {
    this.bitField0_ |= 16384;
    this.nextDailyFontsUnlockPromptShowDate_ = value;
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
    switch (methodToInvoke.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // Field names in schema order, followed by the encoded message layout.
        Object[] fields = new Object[18];
        fields[0] = "bitField0_";
        fields[1] = "hasReachedOnboarding_";
        fields[2] = "isNewSurveyClient_";
        fields[3] = "hasUserAcceptedToSAndPP_";
        fields[4] = "isLanguageSetupDone_";
        fields[5] = "firstVersionInstalled_";
        fields[6] = "isUserAgeOverMinimumForLogging_";
        fields[7] = "isUserSegmentedInMonetizationExperiment_";
        fields[8] = "isUserSegmentedInGlobeExperiment_";
        fields[9] = "isUserSegmentedInMonetizationExperimentV2_";
        fields[10] = "hasUserLoggedFirstVersionOnRemote_";
        fields[11] = "hasUserCompletedOnboarding_";
        fields[12] = "lastUsedKeyboardDate_";
        fields[13] = "lastShownBspAppRedirectPromptDate_";
        fields[14] = "bspAppRedirectPromptShownCount_";
        fields[15] = "lastShownDailyFontsUnlockPromptDate_";
        fields[16] = "nextDailyFontsUnlockPromptShowDate_";
        fields[17] = "dailyFontsUnlockPromptDismissCount_";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0011\0\u0001\u0001\u0011\u0011\0\0\0\u0001\u1007\0\u0002\u1007\u0001\u0003\u1007\u0002\u0004\u1007\u0003\u0005\u1208\u0004\u0006\u1007\u0005\u0007\u1007\u0006\b\u1007\u0007\t\u1007\b\n\u1007\t\u000b\u0007\f\u1002\n\r\u1002\u000b\u000e\u1002\f\u000f\u1002\r\u0010\u1002\u000e\u0011\u1004\u000f", fields);
      case 3:
        return new UserProgress();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser<UserProgress> messageParser = PARSER;
        if (messageParser == null) {
          synchronized (UserProgress.class) {
            messageParser = PARSER;
            if (messageParser == null) {
              messageParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = messageParser;
            }
          }
        }
        return messageParser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static Builder newBuilder(UserProgress userProgress) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(userProgress);
  }

  public static UserProgress parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static UserProgress parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
  }

  public static UserProgress parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static UserProgress parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
  }

  public static UserProgress parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static UserProgress parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
  }

  public static UserProgress parseFrom(InputStream inputStream) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static UserProgress parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
  }

  public static UserProgress parseFrom(CodedInputStream codedInputStream) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static UserProgress parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
  }

  public static UserProgress getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<UserProgress> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public long getBspAppRedirectPromptShownCount() {
    return this.bspAppRedirectPromptShownCount_;
  }

  public int getDailyFontsUnlockPromptDismissCount() {
    return this.dailyFontsUnlockPromptDismissCount_;
  }

  public String getFirstVersionInstalled() {
    return this.firstVersionInstalled_;
  }

  public ByteString getFirstVersionInstalledBytes() {
    return ByteString.copyFromUtf8(this.firstVersionInstalled_);
  }

  public boolean getHasReachedOnboarding() {
    return this.hasReachedOnboarding_;
  }

  public boolean getHasUserAcceptedToSAndPP() {
    return this.hasUserAcceptedToSAndPP_;
  }

  public boolean getHasUserCompletedOnboarding() {
    return this.hasUserCompletedOnboarding_;
  }

  public boolean getHasUserLoggedFirstVersionOnRemote() {
    return this.hasUserLoggedFirstVersionOnRemote_;
  }

  public boolean getIsLanguageSetupDone() {
    return this.isLanguageSetupDone_;
  }

  public boolean getIsNewSurveyClient() {
    return this.isNewSurveyClient_;
  }

  public boolean getIsUserAgeOverMinimumForLogging() {
    return this.isUserAgeOverMinimumForLogging_;
  }

  public boolean getIsUserSegmentedInGlobeExperiment() {
    return this.isUserSegmentedInGlobeExperiment_;
  }

  public boolean getIsUserSegmentedInMonetizationExperiment() {
    return this.isUserSegmentedInMonetizationExperiment_;
  }

  public boolean getIsUserSegmentedInMonetizationExperimentV2() {
    return this.isUserSegmentedInMonetizationExperimentV2_;
  }

  public long getLastShownBspAppRedirectPromptDate() {
    return this.lastShownBspAppRedirectPromptDate_;
  }

  public long getLastShownDailyFontsUnlockPromptDate() {
    return this.lastShownDailyFontsUnlockPromptDate_;
  }

  public long getLastUsedKeyboardDate() {
    return this.lastUsedKeyboardDate_;
  }

  public long getNextDailyFontsUnlockPromptShowDate() {
    return this.nextDailyFontsUnlockPromptShowDate_;
  }

  public boolean hasBspAppRedirectPromptShownCount() {
    return (this.bitField0_ & 4096) != 0;
  }

  public boolean hasDailyFontsUnlockPromptDismissCount() {
    return (this.bitField0_ & 32768) != 0;
  }

  public boolean hasFirstVersionInstalled() {
    return (this.bitField0_ & 16) != 0;
  }

  public boolean hasHasReachedOnboarding() {
    return (this.bitField0_ & 1) != 0;
  }

  public boolean hasHasUserAcceptedToSAndPP() {
    return (this.bitField0_ & 4) != 0;
  }

  public boolean hasHasUserLoggedFirstVersionOnRemote() {
    return (this.bitField0_ & 512) != 0;
  }

  public boolean hasIsLanguageSetupDone() {
    return (this.bitField0_ & 8) != 0;
  }

  public boolean hasIsNewSurveyClient() {
    return (this.bitField0_ & 2) != 0;
  }

  public boolean hasIsUserAgeOverMinimumForLogging() {
    return (this.bitField0_ & 32) != 0;
  }

  public boolean hasIsUserSegmentedInGlobeExperiment() {
    return (this.bitField0_ & 128) != 0;
  }

  public boolean hasIsUserSegmentedInMonetizationExperiment() {
    return (this.bitField0_ & 64) != 0;
  }

  public boolean hasIsUserSegmentedInMonetizationExperimentV2() {
    return (this.bitField0_ & 256) != 0;
  }

  public boolean hasLastShownBspAppRedirectPromptDate() {
    return (this.bitField0_ & 2048) != 0;
  }

  public boolean hasLastShownDailyFontsUnlockPromptDate() {
    return (this.bitField0_ & 8192) != 0;
  }

  public boolean hasLastUsedKeyboardDate() {
    return (this.bitField0_ & 1024) != 0;
  }

  public boolean hasNextDailyFontsUnlockPromptShowDate() {
    return (this.bitField0_ & 16384) != 0;
  }

  static {
    UserProgress userProgress = new UserProgress();
    DEFAULT_INSTANCE = userProgress;
    GeneratedMessageLite.registerDefaultInstance(UserProgress.class, userProgress);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<UserProgress, Builder> implements MessageLiteOrBuilder {
    public Builder() {
      super(UserProgress.DEFAULT_INSTANCE);
    }

    public boolean getHasReachedOnboarding() {
      return instance.getHasReachedOnboarding();
    }

    public Builder setFirstVersionInstalled(String value) {
      copyOnWrite();
      instance.setFirstVersionInstalled(value);
      return this;
    }

    public Builder setHasReachedOnboarding(boolean value) {
      copyOnWrite();
      instance.setHasReachedOnboarding(value);
      return this;
    }

    public boolean getHasUserCompletedOnboarding() {
      return instance.getHasUserCompletedOnboarding();
    }

    public Builder setHasUserCompletedOnboarding(boolean value) {
      copyOnWrite();
      instance.setHasUserCompletedOnboarding(value);
      return this;
    }

    public Builder setHasUserAcceptedToSAndPP(boolean value) {
      copyOnWrite();
      instance.setHasUserAcceptedToSAndPP(value);
      return this;
    }

    public Builder setIsLanguageSetupDone(boolean value) {
      copyOnWrite();
      instance.setIsLanguageSetupDone(value);
      return this;
    }
  }
}
