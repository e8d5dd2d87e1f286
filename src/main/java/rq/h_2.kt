/*
 * Extends iq.c_2 with one method, i, that returns a Boolean.
 */
package rq

public interface h_2 : iq.c_2 {
    public fun i(): Boolean
}
