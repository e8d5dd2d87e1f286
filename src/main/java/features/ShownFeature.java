/*
 * Maps the protobuf numbers of the features whose banner was shown to enum constants and back.
 * forNumber returns null for a number it doesn't know, and UNRECOGNIZED has no number of its own,
 * so getNumber throws for it.
 */
package features;

import com.google.protobuf.Internal;

/**
 * A feature whose new-feature banner has been shown, as stored in the notification banner proto.
 */
public enum ShownFeature implements Internal.EnumLite {
    THEMES(0),
    CLIPBOARD(1),
    TEXT_ART(2),
    UNRECOGNIZED(-1);

    private final int number;

    ShownFeature(int number) {
        this.number = number;
    }

    public static ShownFeature forNumber(int number) {
        switch (number) {
            case 0: return THEMES;
            case 1: return CLIPBOARD;
            case 2: return TEXT_ART;
            default: return null;
        }
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }
}
