package com.gardazo.fonts;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

/**
 * The stored survey state: the ids of the surveys already shown (field 1, repeated string).
 */
public final class SurveyProtoEntity extends GeneratedMessageLite<SurveyProtoEntity, SurveyProtoEntity.Builder> implements MessageLiteOrBuilder {
    private static final SurveyProtoEntity DEFAULT_INSTANCE;
    private static volatile Parser<SurveyProtoEntity> PARSER;
    private Internal.ProtobufList<String> shownSurveyIds_ = GeneratedMessageLite.emptyProtobufList();

    static {
        DEFAULT_INSTANCE = new SurveyProtoEntity();
        GeneratedMessageLite.registerDefaultInstance(SurveyProtoEntity.class, DEFAULT_INSTANCE);
    }

    private SurveyProtoEntity() {
    }

    private void addShownSurveyIds(String value) {
        Objects.requireNonNull(value);
        if (!shownSurveyIds_.isModifiable()) {
            shownSurveyIds_ = GeneratedMessageLite.mutableCopy(shownSurveyIds_);
        }
        shownSurveyIds_.add(value);
    }

    public List<String> getShownSurveyIdsList() {
        return shownSurveyIds_;
    }

    public static SurveyProtoEntity getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SurveyProtoEntity parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SurveyProtoEntity();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a", new Object[]{"shownSurveyIds_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SurveyProtoEntity> parser = PARSER;
                if (parser == null) {
                    synchronized (SurveyProtoEntity.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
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

    public static final class Builder extends GeneratedMessageLite.Builder<SurveyProtoEntity, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addShownSurveyIds(String value) {
            copyOnWrite();
            instance.addShownSurveyIds(value);
            return this;
        }
    }
}
