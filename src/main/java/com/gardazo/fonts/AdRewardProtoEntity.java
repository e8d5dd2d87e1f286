package com.gardazo.fonts;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.util.Objects;

/**
 * One unlock reward earned by watching a rewarded ad: its type, when it was collected, how long it
 * lasts and, for a single-font reward, the font it unlocks.
 */
public final class AdRewardProtoEntity extends GeneratedMessageLite<AdRewardProtoEntity, AdRewardProtoEntity.Builder> implements AdRewardOrBuilder {
    private static final AdRewardProtoEntity DEFAULT_INSTANCE;
    private static volatile Parser<AdRewardProtoEntity> PARSER;

    private int type_;
    private long collectionDate_;
    private long durationMins_;
    private String fontName_ = "";

    /** What a reward unlocks. */
    public enum Type implements Internal.EnumLite {
        SINGLE_FONT(0),
        ALL_FONTS(1),
        UNRECOGNIZED(-1);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static Type forNumber(int value) {
            switch (value) {
                case 0: return SINGLE_FONT;
                case 1: return ALL_FONTS;
                default: return null;
            }
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AdRewardProtoEntity, Builder> implements AdRewardOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setType(Type value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        public Builder setCollectionDate(long value) {
            copyOnWrite();
            instance.collectionDate_ = value;
            return this;
        }

        public Builder setDurationMins(long value) {
            copyOnWrite();
            instance.durationMins_ = value;
            return this;
        }

        public Builder setFontName(String value) {
            copyOnWrite();
            instance.setFontName(value);
            return this;
        }
    }

    static {
        AdRewardProtoEntity defaultInstance = new AdRewardProtoEntity();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AdRewardProtoEntity.class, defaultInstance);
    }

    private AdRewardProtoEntity() {
    }

    private void setType(Type value) {
        type_ = value.getNumber();
    }

    private void setFontName(String value) {
        Objects.requireNonNull(value);
        fontName_ = value;
    }

    public Type getType() {
        Type result = Type.forNumber(type_);
        return result == null ? Type.UNRECOGNIZED : result;
    }

    public long getCollectionDate() {
        return collectionDate_;
    }

    public long getDurationMins() {
        return durationMins_;
    }

    public String getFontName() {
        return fontName_;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static AdRewardProtoEntity getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AdRewardProtoEntity();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {"type_", "collectionDate_", "durationMins_", "fontName_"};
                String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002\u0002\u0003\u0002\u0004\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<AdRewardProtoEntity> parser = PARSER;
                if (parser == null) {
                    synchronized (AdRewardProtoEntity.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<AdRewardProtoEntity>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }
}
