// Stand-in for Kawa's gnu.mapping.WrongType, with only what this app calls.
package gnu.mapping;

/** An argument of the wrong type, named by procedure and 1-based position. */
public class WrongType extends RuntimeException {
    public WrongType(ClassCastException cause, String procedure, int position, Object value) {
        super(procedure + ": argument " + position + " has the wrong type: " + value, cause);
    }
}
