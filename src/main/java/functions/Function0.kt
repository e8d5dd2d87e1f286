package functions

/**
 * The out variance lets a Function0<String> stand in for a Function0<Any>.
 */
public interface Function0<out R> : Function<R> {
    /** Invokes the function. */
    public operator fun invoke(): R
}
