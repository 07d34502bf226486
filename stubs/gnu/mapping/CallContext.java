// Stand-in for Kawa's gnu.mapping.CallContext, with only what this app calls.
package gnu.mapping;

import gnu.expr.ModuleMethod;

/** Holds a matched call: its procedure, argument count (pc) and arguments. */
public class CallContext {
    public ModuleMethod proc;
    public int pc;
    public Object value1;
    public Object value2;
    public Object value3;
    public Object value4;
}
