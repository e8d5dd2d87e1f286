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
import java.util.Objects;

public
final class FontIdentifier extends
        GeneratedMessageLite<FontIdentifier, FontIdentifier.Builder>
        implements MessageLiteOrBuilder
{
    /**
     * The FontType enum represents the different font types.
     */
    public
    enum FontType implements Internal.EnumLite
    {
        UNKNOWN( 0 ),
        REGULAR( 1 ),
        EMOJI( 2 ),
        KAOMOJI( 3 ),
        UNRECOGNIZED( -1 );

        @Override
        public final int getNumber() {
            if ( this == UNRECOGNIZED ) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value." );
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         *
         * @return The enum associated with the given numeric wire value, or null if there is none.
         */
        public static FontType forNumber( int value )
        {
            switch ( value )
            {
                case 0:
                    return UNKNOWN;
                case 1:
                    return REGULAR;
                case 2:
                    return EMOJI;
                case 3:
                    return KAOMOJI;
                default:
                    return null;
            }
        }

        public final int value;

        FontType( int value )
        {
            this.value = value;
        }
    }

    public static final int FONTNAME_FIELD_NUMBER = 2;

    public static final int FONTTYPE_FIELD_NUMBER = 1;

    private int bitField0_;
    private static final FontIdentifier                         DEFAULT_INSTANCE;
    private static volatile Parser<FontIdentifier> PARSER;
    private int fontType_;
    private String fontName_;

    static
    {
        FontIdentifier defaultInstance = new FontIdentifier();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                FontIdentifier.class,
                defaultInstance
                           );
    }

    private FontIdentifier()
    {
        this.fontName_ = "";
    }

    public static void access$500( FontIdentifier messageLite )
    {
        messageLite.clearFontName();
    }

    public static void access$600( FontIdentifier messageLite, ByteString value )
    {
        messageLite.setFontNameBytes( value );
    }

    public static void access$100( FontIdentifier messageLite, int value )
    {
        messageLite.setFontTypeValue( value );
    }

    public static void access$300( FontIdentifier messageLite )
    {
        messageLite.clearFontType();
    }

    public
    static com.gardazo.fonts.FontIdentifier.Builder newBuilder()
    {
        return ( com.gardazo.fonts.FontIdentifier.Builder ) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setFontName( String value )
    {
        Objects.requireNonNull( value );
        this.bitField0_ |= 2;
        this.fontName_ = value;
    }

    private void setFontNameBytes( ByteString value )
    {
        AbstractMessageLite.checkByteStringIsUtf8( value );
        this.fontName_ = value.toStringUtf8();
        this.bitField0_ |= 2;
    }

    private void setFontType( com.gardazo.fonts.FontIdentifier.FontType value )
    {
        this.fontType_ = value.getNumber();
        this.bitField0_ |= 1;
    }

    private void setFontTypeValue( int value )
    {
        this.bitField0_ |= 1;
        this.fontType_ = value;
    }

    private void clearFontName()
    {
        this.bitField0_ &= ~2;
        this.fontName_ = getDefaultInstance().getFontName();
    }

    private void clearFontType()
    {
        this.bitField0_ &= ~1;
        this.fontType_ = 0;
    }

    @Override
    public
    final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0,
            Object arg1
                              )
    {
        // Cases follow the declaration order of MethodToInvoke.
        switch ( method.ordinal() )
        {
            case 0:
                return ( byte ) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u100c\u0000\u0002\u1208\u0001",
                        new Object[]{ "bitField0_", "fontType_", "fontName_" }
                                     );
            case 3:
                return new FontIdentifier();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser p = PARSER;
                if ( p == null )
                {
                    synchronized ( FontIdentifier.class )
                    {
                        p = PARSER;
                        if ( p == null )
                        {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser<>( DEFAULT_INSTANCE );
                            PARSER = p;
                        }
                    }
                }
                return p;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public
    String getFontName()
    {
        return this.fontName_;
    }

    public
    ByteString getFontNameBytes()
    {
        return ByteString.copyFromUtf8( this.fontName_ );
    }

    public
    com.gardazo.fonts.FontIdentifier.FontType getFontType()
    {
        com.gardazo.fonts.FontIdentifier.FontType forNumber = com.gardazo.fonts.FontIdentifier.FontType.forNumber( this.fontType_ );
        return forNumber == null ? com.gardazo.fonts.FontIdentifier.FontType.UNRECOGNIZED : forNumber;
    }

    public
    int getFontTypeValue()
    {
        return this.fontType_;
    }

    public
    boolean hasFontName()
    {
        return ( this.bitField0_ & 2 ) != 0;
    }

    public
    boolean hasFontType()
    {
        return ( this.bitField0_ & 1 ) != 0;
    }

    public
    static com.gardazo.fonts.FontIdentifier.Builder newBuilder( com.gardazo.fonts.FontIdentifier prototype )
    {
        return ( com.gardazo.fonts.FontIdentifier.Builder ) DEFAULT_INSTANCE.createBuilder( prototype );
    }

    public
    static com.gardazo.fonts.FontIdentifier parseDelimitedFrom( InputStream input ) throws IOException
    {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE,
                input
                                                                                                  );
    }

    public
    static com.gardazo.fonts.FontIdentifier parseFrom( ByteBuffer data ) throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE,
                data
                                                                                        );
    }

    public
    static com.gardazo.fonts.FontIdentifier parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry
                        ) throws IOException
    {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE,
                input,
                extensionRegistry
                                                                                                  );
    }

    public
    static com.gardazo.fonts.FontIdentifier parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry
                        ) throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE,
                data,
                extensionRegistry
                                                                                        );
    }

    public
    static com.gardazo.fonts.FontIdentifier parseFrom( ByteString data ) throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE,
                data
                                                                                        );
    }

    public
    static com.gardazo.fonts.FontIdentifier parseFrom(
            ByteString data,
            ExtensionRegistryLite
                    extensionRegistry
                        ) throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE,
                data,
                extensionRegistry
                                                                                        );
    }

    public
    static com.gardazo.fonts.FontIdentifier parseFrom( byte[] data )
            throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE,
                data
                                                                                        );
    }

    public
    static com.gardazo.fonts.FontIdentifier parseFrom(
            byte[] data,
            ExtensionRegistryLite
                    extensionRegistry
                        ) throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE,
                data,
                extensionRegistry
                                                                                        );
    }

    public
    static com.gardazo.fonts.FontIdentifier parseFrom( InputStream input ) throws IOException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE,
                input
                                                                                        );
    }

    public
    static com.gardazo.fonts.FontIdentifier parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry
                        ) throws IOException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE,
                input,
                extensionRegistry
                                                                                        );
    }

    public
    static com.gardazo.fonts.FontIdentifier parseFrom( CodedInputStream input ) throws IOException
    {
        return GeneratedMessageLite.parseFrom( DEFAULT_INSTANCE, input );
    }

    public
    static com.gardazo.fonts.FontIdentifier parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry
                        ) throws IOException
    {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE,
                input,
                extensionRegistry
                                                                                        );
    }

    public
    static com.gardazo.fonts.FontIdentifier getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public
    static Parser<com.gardazo.fonts.FontIdentifier> parser()
    {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<com.gardazo.fonts.FontIdentifier, com.gardazo.fonts.FontIdentifier.Builder>
            implements MessageLiteOrBuilder
    {
        public Builder()
        {
            super( DEFAULT_INSTANCE );
        }

        public final
        com.gardazo.fonts.FontIdentifier.Builder setFontType( com.gardazo.fonts.FontIdentifier.FontType value )
        {
            copyOnWrite();
            this.instance.setFontType( value );
            return this;
        }

        public com.gardazo.fonts.FontIdentifier.FontType getFontType()
        {
            return this.instance.getFontType();
        }

        public String getFontName()
        {
            return this.instance.getFontName();
        }

        public final com.gardazo.fonts.FontIdentifier.Builder setFontName( String value )
        {
            copyOnWrite();
            this.instance.setFontName( value );
            return this;
        }
    }
}
