// Stand-in for Kawa's gnu.mapping.Values, with only what this app calls.
package gnu.mapping;

/** Multiple values; empty is Scheme's "no value". */
public class Values {
    public static final Values empty = new Values();
}
