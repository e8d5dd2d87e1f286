package com.dormevan.ramen;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * The stored id kept in backed-up storage: the id and the version of the migration that filled it.
 */
public final class InternalBackupPersistentIds extends GeneratedMessageLite<InternalBackupPersistentIds, InternalBackupPersistentIds.Builder> implements MessageLiteOrBuilder {
    private static final InternalBackupPersistentIds DEFAULT_INSTANCE;
    public static final int BACKUP_PERSISTENT_ID_FIELD_NUMBER = 1;
    public static final int MIGRATION_VERSION_FIELD_NUMBER = 2;
    private static volatile Parser<InternalBackupPersistentIds> PARSER;
    private int bitField0_;
    private String backupPersistentId_ = "";
    private int migrationVersion_;

    public static final class Builder extends GeneratedMessageLite.Builder<InternalBackupPersistentIds, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getBackupPersistentId() {
            return instance.getBackupPersistentId();
        }

        public Builder setBackupPersistentId(String value) {
            copyOnWrite();
            instance.setBackupPersistentId(value);
            return this;
        }

        public int getMigrationVersion() {
            return instance.getMigrationVersion();
        }

        public Builder setMigrationVersion(int value) {
            copyOnWrite();
            instance.setMigrationVersion(value);
            return this;
        }
    }

    static {
        InternalBackupPersistentIds defaultInstance = new InternalBackupPersistentIds();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(InternalBackupPersistentIds.class, defaultInstance);
    }

    private InternalBackupPersistentIds() {
    }

    public String getBackupPersistentId() {
        return backupPersistentId_;
    }

    public boolean hasBackupPersistentId() {
        return (bitField0_ & 1) != 0;
    }

    private void setBackupPersistentId(String value) {
        Objects.requireNonNull(value);
        bitField0_ |= 1;
        backupPersistentId_ = value;
    }

    public int getMigrationVersion() {
        return migrationVersion_;
    }

    public boolean hasMigrationVersion() {
        return (bitField0_ & 2) != 0;
    }

    private void setMigrationVersion(int value) {
        bitField0_ |= 2;
        migrationVersion_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1208\u0000\u0002\u1004\u0001",
                        new Object[]{"bitField0_", "backupPersistentId_", "migrationVersion_"});
            case NEW_MUTABLE_INSTANCE:
                return new InternalBackupPersistentIds();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<InternalBackupPersistentIds> parser = PARSER;
                if (parser == null) {
                    synchronized (InternalBackupPersistentIds.class) {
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

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static InternalBackupPersistentIds parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static InternalBackupPersistentIds getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
