/*
 * Predicate over strings: test returns true for values the implementation accepts.
 */
package app.filter;

public interface StringFilter {
    boolean test(String val);
}
