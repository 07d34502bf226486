// Stand-in for Kawa's gnu.mapping.Symbol, with only what this app calls.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

/** An interned Scheme symbol: one instance per name. */
public final class Symbol {
    private static final ConcurrentHashMap<String, Symbol> table = new ConcurrentHashMap<>();
    private final String name;

    private Symbol(String name) {
        this.name = name;
    }

    /** The one symbol named name. */
    public static Symbol valueOf(String name) {
        return table.computeIfAbsent(name, Symbol::new);
    }

    @Override
    public String toString() {
        return name;
    }
}
