// Stand-in for Kawa's gnu.expr.ModuleMethod, with only what this app calls.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

/** A procedure of a module, named by its selector there. */
public class ModuleMethod {
    public final ModuleBody module;
    public final int selector;
    /** The Scheme name. */
    public final Object name;

    public ModuleMethod(ModuleBody module, int selector, Object name) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    /** Checks args with the module's match method, then runs its apply method. */
    public Object applyN(Object... args) throws Throwable {
        CallContext ctx = new CallContext();
        int code;
        switch (args.length) {
            case 0:
                code = module.match0(this, ctx);
                break;
            case 1:
                code = module.match1(this, args[0], ctx);
                break;
            case 2:
                code = module.match2(this, args[0], args[1], ctx);
                break;
            case 4:
                code = module.match4(this, args[0], args[1], args[2], args[3], ctx);
                break;
            // Call counts other than 0, 1, 2 and 4 never reach the module here, unlike Kawa, where
            // a procedure can be applied to any number of arguments.
            default:
                code = ModuleBody.NO_MATCH;
        }
        int position = code + 786432;
        if (position >= 1 && position <= args.length) {
            throw new WrongType(null, String.valueOf(name), position, args[position - 1]);
        }
        if (code != 0) {
            throw new IllegalArgumentException(name + ": wrong number of arguments (" + args.length + ")");
        }
        switch (ctx.pc) {
            case 0:
                return module.apply0(ctx.proc);
            case 1:
                return module.apply1(ctx.proc, ctx.value1);
            case 2:
                return module.apply2(ctx.proc, ctx.value1, ctx.value2);
            default:
                return module.apply4(ctx.proc, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
        }
    }
}
