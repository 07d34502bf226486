/*
 * Routes calls to the form's procedures by numeric selector. Each matchN method handles an
 * N-argument call: it checks the argument types for the selector, then stores the arguments, the
 * procedure and the argument count in the CallContext. The applyN method with the same arity picks
 * the same selector and calls the matching method on $main, or a static lambda on lite. A type
 * mismatch gives a negative code in match and a WrongType exception in apply. Selectors these
 * switches don't list fall through to ModuleBody. Methods with no result return Values.empty, and
 * boolean results come back as Boolean.TRUE or Boolean.FALSE.
 */
package io.zaldatec.followme6378.funcartoonchandan;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Dispatches the form's module methods by selector, checking argument types
 * in the match methods and invoking the matching form method in the apply methods.
 */
public class lite$frame extends ModuleBody {
    /**
     * The form instance that the apply branches call into, except selectors 17, 19, 22 and 23,
     * which call static lambdas. Nothing in this class assigns it, so it must be set before any
     * other selector is applied, or that branch throws NullPointerException.
     */
    lite $main;

    @Override // gnu.expr.ModuleBody
    public int match0(ModuleMethod procedure, CallContext ctx) {
        // Selectors 17 through 23 take no arguments and so need no type check. Each records the
        // procedure, sets pc to 0 (the argument count) and returns 0 to signal a match.
        switch (procedure.selector) {
            case 17:
                ctx.proc = procedure;
                ctx.pc = 0;
                return 0;
            case 18:
                ctx.proc = procedure;
                ctx.pc = 0;
                return 0;
            case 19:
                ctx.proc = procedure;
                ctx.pc = 0;
                return 0;
            case 20:
                ctx.proc = procedure;
                ctx.pc = 0;
                return 0;
            case 21:
                ctx.proc = procedure;
                ctx.pc = 0;
                return 0;
            case 22:
                ctx.proc = procedure;
                ctx.pc = 0;
                return 0;
            case 23:
                ctx.proc = procedure;
                ctx.pc = 0;
                return 0;
            default:
                return super.match0(procedure, ctx);
        }
    }

    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod procedure, Object arg1, CallContext ctx) {
        // Selectors 1, 2, 11 and 12 accept any value, so only 4, 6 and 13 can fail here. Every
        // successful branch sets pc to 1 for the single argument held in value1.
        switch (procedure.selector) {
            case 1:
                ctx.value1 = arg1;
                ctx.proc = procedure;
                ctx.pc = 1;
                return 0;
            case 2:
                ctx.value1 = arg1;
                ctx.proc = procedure;
                ctx.pc = 1;
                return 0;
            case 4:
                if (!(arg1 instanceof Symbol)) {
                    // This code marks the first argument as the bad one. In match4 the code rises
                    // by one per position, so the second argument gives -786430, the third -786429
                    // and the fourth -786428.
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = procedure;
                ctx.pc = 1;
                return 0;
            case 6:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = procedure;
                ctx.pc = 1;
                return 0;
            case 11:
                ctx.value1 = arg1;
                ctx.proc = procedure;
                ctx.pc = 1;
                return 0;
            case 12:
                ctx.value1 = arg1;
                ctx.proc = procedure;
                ctx.pc = 1;
                return 0;
            case 13:
                // Selector 13 accepts only a Throwable. apply1 then passes the value on as a plain
                // Object, so this check is the only type guard on that path.
                if (!(arg1 instanceof Throwable)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.proc = procedure;
                ctx.pc = 1;
                return 0;
            default:
                return super.match1(procedure, arg1, ctx);
        }
    }

    @Override // gnu.expr.ModuleBody
    public int match2(ModuleMethod procedure, Object arg1, Object arg2, CallContext ctx) {
        // Selectors 3, 4 and 7 require a Symbol first argument, and their second argument is free.
        // Selectors 8, 10 and 16 accept any pair.
        switch (procedure.selector) {
            case 3:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = procedure;
                ctx.pc = 2;
                return 0;
            // Selector 4 is also matched in match1. The two-argument call here leads apply2 to the
            // two-argument lookupInFormEnvironment overload, while the one-argument call uses the
            // single-argument one.
            case 4:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = procedure;
                ctx.pc = 2;
                return 0;
            case 7:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = procedure;
                ctx.pc = 2;
                return 0;
            case 8:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = procedure;
                ctx.pc = 2;
                return 0;
            case 10:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = procedure;
                ctx.pc = 2;
                return 0;
            case 16:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.proc = procedure;
                ctx.pc = 2;
                return 0;
            default:
                return super.match2(procedure, arg1, arg2, ctx);
        }
    }

    @Override // gnu.expr.ModuleBody
    public int match4(ModuleMethod procedure, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        // Selector 9 takes four unchecked values. Selectors 14 and 15 check their arguments one at
        // a time, in order.
        switch (procedure.selector) {
            case 9:
                ctx.value1 = arg1;
                ctx.value2 = arg2;
                ctx.value3 = arg3;
                ctx.value4 = arg4;
                ctx.proc = procedure;
                ctx.pc = 4;
                return 0;
            case 14:
                if (!(arg1 instanceof Component)) {
                    return -786431;
                }
                // Each argument is stored as soon as it passes its check. So if a later check
                // fails, earlier values are already written to ctx, but proc and pc are not set.
                ctx.value1 = arg1;
                if (!(arg2 instanceof String)) {
                    return -786430;
                }
                ctx.value2 = arg2;
                if (!(arg3 instanceof String)) {
                    return -786429;
                }
                ctx.value3 = arg3;
                if (!(arg4 instanceof Object[])) {
                    return -786428;
                }
                ctx.value4 = arg4;
                ctx.proc = procedure;
                ctx.pc = 4;
                return 0;
            case 15:
                if (!(arg1 instanceof Component)) {
                    return -786431;
                }
                ctx.value1 = arg1;
                if (!(arg2 instanceof String)) {
                    return -786430;
                }
                ctx.value2 = arg2;
                // For selector 15 the third argument is stored without a check, because apply4
                // reads it only as a truth value.
                ctx.value3 = arg3;
                if (!(arg4 instanceof Object[])) {
                    return -786428;
                }
                ctx.value4 = arg4;
                ctx.proc = procedure;
                ctx.pc = 4;
                return 0;
            default:
                return super.match4(procedure, arg1, arg2, arg3, arg4, ctx);
        }
    }

    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 17:
                // The static lambdas on lite need no form instance, so these cases work even
                // before $main is set.
                return lite.lambda2();
            case 18:
                // $define gives no result, so Values.empty is returned as the empty multiple-value
                // result.
                this.$main.$define();
                return Values.empty;
            case 19:
                return lite.lambda3();
            case 20:
                return this.$main.lite$BackPressed();
            case 21:
                return this.$main.lite$Initialize();
            case 22:
                return lite.lambda4();
            case 23:
                return lite.lambda5();
            default:
                return super.apply0(moduleMethod);
        }
    }

    @Override // gnu.expr.ModuleBody
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable {
        switch (moduleMethod.selector) {
            case 3: {
                Symbol symbol;
                // The cast is repeated here because apply2 can be reached without match2 having
                // run first. WrongType then reports the procedure's name and the failing
                // argument's position, counting from 1.
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, obj);
                }
                this.$main.addToFormEnvironment(symbol, obj2);
                return Values.empty;
            }
            case 4: {
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                }
                return this.$main.lookupInFormEnvironment(symbol, obj2);
            }
            case 7: {
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, obj);
                }
                this.$main.addToGlobalVarEnvironment(symbol, obj2);
                return Values.empty;
            }
            // Selectors 8, 10 and 16 pass both arguments through unchanged. Any type rules for
            // them lie in the form methods they call.
            case 8:
                this.$main.addToEvents(obj, obj2);
                return Values.empty;
            case 10:
                this.$main.addToGlobalVars(obj, obj2);
                return Values.empty;
            case 16:
                return this.$main.lookupHandler(obj, obj2);
            default:
                return super.apply2(moduleMethod, obj, obj2);
        }
    }

    @Override // gnu.expr.ModuleBody
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable {
        switch (moduleMethod.selector) {
            // addToComponents receives all four values without casts, matching the lack of checks
            // for selector 9 in match4.
            case 9:
                this.$main.addToComponents(obj, obj2, obj3, obj4);
                return Values.empty;
            case 14: {
                Component component;
                try {
                    component = (Component) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, obj);
                }
                String componentName;
                try {
                    componentName = (String) obj2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, obj2);
                }
                String eventName;
                try {
                    eventName = (String) obj3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, obj3);
                }
                Object[] args;
                try {
                    args = (Object[]) obj4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, obj4);
                }
                // The primitive boolean from dispatchEvent is mapped to the shared Boolean
                // constants, so callers comparing against Boolean.FALSE by reference see a
                // consistent result.
                return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 15: {
                Component component;
                try {
                    component = (Component) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 1, obj);
                }
                String eventName;
                try {
                    eventName = (String) obj2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 2, obj2);
                }
                Object[] args;
                try {
                    // obj3 is skipped in the casts. The failure for obj4 still reports position 4,
                    // so the number matches the argument order of the call.
                    args = (Object[]) obj4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 4, obj4);
                }
                // Only the Boolean.FALSE object counts as false here. For example, null, 0 or an
                // empty string all make this argument true.
                this.$main.dispatchGenericEvent(component, eventName, obj3 != Boolean.FALSE, args);
                return Values.empty;
            }
            default:
                return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
        }
    }

    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        switch (moduleMethod.selector) {
            case 1:
                // getSimpleName and androidLogForm take the raw argument, matching the unchecked
                // selectors 1 and 2 in match1.
                return this.$main.getSimpleName(obj);
            case 2:
                this.$main.androidLogForm(obj);
                return Values.empty;
            case 4: {
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                }
                return this.$main.lookupInFormEnvironment(symbol);
            }
            case 6: {
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, obj);
                }
                // The primitive result of isBoundInFormEnvironment is boxed to the shared Boolean
                // constants, just as for dispatchEvent.
                return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 11:
                this.$main.addToFormDoAfterCreation(obj);
                return Values.empty;
            case 12:
                this.$main.sendError(obj);
                return Values.empty;
            case 13:
                // processException receives obj as a plain Object. The Throwable requirement is
                // enforced only in match1, not in this branch.
                this.$main.processException(obj);
                return Values.empty;
            default:
                // Any selector not listed here, such as selector 3 called with one argument, is
                // handed to ModuleBody's default handling.
                return super.apply1(moduleMethod, obj);
        }
    }
}
