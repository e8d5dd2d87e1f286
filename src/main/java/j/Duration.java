/*
 * Represents an immutable length of time as whole seconds in a plus a nanosecond part in b. Every
 * instance is built through f, so a zero length always comes back as the shared ZERO. The
 * factories h and j split a raw count into those two parts. Arithmetic goes through k, which
 * carries whole seconds out of the nanosecond sum and rebuilds the result through j. between
 * measures the distance between two temporals, and a/b apply the amount to a temporal.
 */
package j$.time;

import j$.time.temporal.ChronoField;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.Temporal;
import j$.time.temporal.TemporalAmount;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.regex.Pattern;

public final class Duration implements TemporalAmount, Comparable<Duration>, Serializable {
    public static final Duration    ZERO                   = new Duration(0, 0);

    private final long              a;
    private final int               b;

    static {
        BigInteger.valueOf(1000000000L);
        Pattern.compile(
            "([-+]?)" + // 1 - sign of whole time
                        "P" + // Period to identify as a period
                        "(?:([-+]?[0-9]+)D)?" + // 2 - day
                        "(T(?:([-+]?[0-9]+)H)?" + // 3 - containing time, 4 - hour
                        "(?:([-+]?[0-9]+)M)?" + // 5 - minute
                        "(?:([-+]?[0-9]+)(?:[.,]([0-9]{0,9}))?S)?)?", // 6 - second, 7 - decimal part
            Pattern.CASE_INSENSITIVE
        );
    }

    /**
     * Every constructor call other than ZERO's goes through here, so toString can test for zero by
     * identity.
     */
    private static Duration f(long seconds, int nanoAdjustment) {
        if ((seconds | nanoAdjustment) == 0) {
            return ZERO;
        }
        return new Duration(seconds, nanoAdjustment);
    }

    private Duration(long seconds, int nanos) {
        this.a = seconds;
        this.b = nanos;
    }

    public static Duration h(final long nanoseconds) {
        // Division truncates toward zero, so a negative count leaves a negative remainder. For
        // example, -1 ns gives secs 0 and nos -1, which becomes secs -1 and nos 999999999.
        long secs = nanoseconds / 1000000000L;
        int nos = (int) (nanoseconds % 1000000000L);
        if (nos < 0) {
            nos += 1000000000L;
            secs--;
        }
        return f(secs, nos);
    }

    public final long g() {
        return a;
    }

    public long toDays() {
        // Integer division truncates toward zero and ignores b, so -90 s gives toDays 0 and
        // toMinutes -1.
        return a / 86400L;
    }

    public long toHours() {
        return a / 3600L;
    }

    public long toMinutes() {
        return a / 60L;
    }

    public long toMillis() {
        long millis = c_2.e(a, 1000L);
        // Sub-millisecond nanos are dropped; 1,999,999 ns contributes 1 ms.
        return c_2.b(millis, b / 1000000);
    }

    public Duration minus(Duration duration) {
        long secsToSubtract = duration.a;
        int nanosToSubtract = duration.b;
        // Negating Long.MIN_VALUE overflows back to itself, so the subtraction is done as adding
        // Long.MAX_VALUE and then one more second.
        if (secsToSubtract == Long.MIN_VALUE) {
            return k(Long.MAX_VALUE, -nanosToSubtract).k(1, 0);
        }
        return k(-secsToSubtract, -nanosToSubtract);
    }

    public static Duration i(long seconds) {
        return f(seconds, 0);
    }

    public static Duration j(long seconds, long nanoAdjustment) {
        long secs = c_2.b(seconds, c_2.d(nanoAdjustment, 1000000000L));
        int nos = (int) c_2.c(nanoAdjustment, 1000000000L);
        return f(secs, nos);
    }

    public static Duration between(Temporal startInclusive, Temporal endExclusive) {
        try {
            // The count in nanoseconds can overflow a long for spans of a few centuries, which
            // triggers the fallback below.
            return h(startInclusive.until(endExclusive, ChronoUnit.NANOS));

        } catch (DateTimeException | ArithmeticException ex) {
            long secs = startInclusive.until(endExclusive, ChronoUnit.SECONDS);
            long nanos;
            try {
                nanos = endExclusive.h(ChronoField.NANO_OF_SECOND) - startInclusive.h(ChronoField.NANO_OF_SECOND);
                // When the nano-of-second difference has the opposite sign, the seconds count is
                // moved one further so j can borrow it back. For example, from 10.8 s to 12.3 s
                // gives secs 1 and nanos -5e8, which becomes secs 2 and then 1.5 s.
                if (secs > 0 && nanos < 0) {
                    secs++;
                } else if (secs < 0 && nanos > 0) {
                    secs--;
                }
            } catch (DateTimeException ex2) {
                nanos = 0;
            }
            return j(secs, nanos);
        }
    }

    private Duration k(long secondsToAdd, long nanosToAdd) {
        if ((secondsToAdd | nanosToAdd) == 0) {
            return this;
        }
        long epochSec = c_2.b(a, secondsToAdd);
        // Whole seconds inside nanosToAdd are folded in first, which leaves a remainder below one
        // second in size for j to carry.
        epochSec = c_2.b(epochSec, nanosToAdd / 1000000000L);
        nanosToAdd = nanosToAdd % 1000000000L;
        long nanoAdjustment = b + nanosToAdd;
        return j(epochSec, nanoAdjustment);
    }

    @Override
    public int compareTo(Duration otherDuration) {
        int cmp = Long.compare(a, otherDuration.a);
        if (cmp != 0) {
            return cmp;
        }
        // Seconds decide the order, and nanos only break ties.
        return b - otherDuration.b;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Duration) {
            Duration other = (Duration) obj;
            return this.a == other.a && this.b == other.b;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the high and low halves of the seconds together and adds the nanos scaled by 51.
        return ((int) (a ^ (a >>> 32))) + (51 * b);
    }

    public static Duration ofHours(long hours) {
        return f(c_2.e(hours, 3600L), 0);
    }

    public static Duration ofMinutes(long minutes) {
        return f(c_2.e(minutes, 60L), 0);
    }

    @Override
    public final Temporal a(Temporal temporal) {
        // Zero parts are skipped, so a zero amount returns the temporal unchanged.
        if (a != 0) {
            temporal = temporal.i(a, ChronoUnit.SECONDS);
        }
        if (b != 0) {
            temporal = temporal.i(b, ChronoUnit.NANOS);
        }
        return temporal;
    }

    @Override
    public final Temporal b(Temporal temporal) {
        if (a != 0) {
            temporal = temporal.m(a, ChronoUnit.SECONDS);
        }
        if (b != 0) {
            temporal = temporal.m(b, ChronoUnit.NANOS);
        }
        return temporal;
    }

    @Override
    public String toString() {
        if (this == ZERO) {
            return "PT0S";
        }
        long hours = a / 3600L;
        int minutes = (int) ((a % 3600L) / 60L);
        int secs = (int) (a % 60L);
        StringBuilder buf = new StringBuilder(24);
        buf.append("PT");
        if (hours != 0) {
            buf.append(hours);
            buf.append('H');
        }
        if (minutes != 0) {
            buf.append(minutes);
            buf.append('M');
        }
        // A whole number of hours or minutes omits "0S", but a bare "PT" still gets a seconds
        // field.
        if (secs == 0 && b == 0 && buf.length() > 2) {
            return buf.toString();
        }
        // A negative second with positive nanos is printed toward zero. For example, a=-1 with
        // b=5e8 prints "-0", and the fraction comes from 2e9-5e8=1500000000.
        if (secs < 0 && b > 0) {
            if (secs == -1) {
                buf.append("-0");
            } else {
                buf.append(secs + 1);
            }
        } else {
            buf.append(secs);
        }
        if (b > 0) {
            int pos = buf.length();
            // Adding 1e9 pads the fraction to nine digits behind a leading 1. After trailing zeros
            // are stripped, that 1 is overwritten with '.', so a=1 with b=5e8 becomes "PT1.5S".
            buf.append(secs < 0 ? 2 * 1000000000L - b : b + 1000000000L);
            while (buf.charAt(buf.length() - 1) == '0') {
                buf.setLength(buf.length() - 1);
            }
            buf.setCharAt(pos, '.');
        }
        buf.append('S');
        return buf.toString();
    }
}
