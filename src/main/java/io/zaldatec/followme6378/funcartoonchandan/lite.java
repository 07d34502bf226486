/*
 * Sets up one screen from queued entries: $define adds its own title and app-name thunks, two
 * globals and two event handlers to lists that callers may already have filled, then drains the
 * lists in a fixed order under one try. Two maps hold the shared state: the form environment binds
 * symbols to this form, components and handlers, and the global variable environment holds values
 * such as g$initialized and g$backPressed. Incoming events find their handler by a symbol built
 * from the component and event names, and call runs it. Any Throwable from setup or from a handler
 * goes to processException, which logs its message and shows it in a dialog.
 */
package io.zaldatec.followme6378.funcartoonchandan;

import android.app.AlertDialog;
import android.util.Log;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The screen lite: its procedures run through lite$frame, which checks their arguments.
 */
public class lite extends Form {
    /** The running form; the static lambdas reach it through this. */
    public static lite lite;

    /** Runs this form's procedures. */
    final lite$frame $frame = new lite$frame();

    {
        // Gives the frame this form as $main; this initializer runs after $frame is assigned and
        // before the procedure fields below are built.
        $frame.$main = this;
    }

    /**
     * Each procedure is a ModuleMethod on $frame, told apart only by its selector number; the
     * string is the Scheme name it carries.
     */
    public final ModuleMethod get$Mnsimple$Mnname = procedure(1, "get-simple-name");
    public final ModuleMethod android$Mnlog$Mnform = procedure(2, "android-log-form");
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment = procedure(3, "add-to-form-environment");
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment = procedure(4, "lookup-in-form-environment");
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment = procedure(6, "is-bound-in-form-environment");
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment = procedure(7, "add-to-global-var-environment");
    public final ModuleMethod add$Mnto$Mnevents = procedure(8, "add-to-events");
    public final ModuleMethod add$Mnto$Mncomponents = procedure(9, "add-to-components");
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars = procedure(10, "add-to-global-vars");
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation = procedure(11, "add-to-form-do-after-creation");
    public final ModuleMethod send$Mnerror = procedure(12, "send-error");
    public final ModuleMethod process$Mnexception = procedure(13, "process-exception");
    public final ModuleMethod dispatchEvent = procedure(14, "dispatchEvent");
    public final ModuleMethod dispatchGenericEvent = procedure(15, "dispatchGenericEvent");
    public final ModuleMethod lookup$Mnhandler = procedure(16, "lookup-handler");
    public final ModuleMethod lambda$Fn2 = procedure(17, "lambda2");
    public final ModuleMethod $define = procedure(18, "$define");
    public final ModuleMethod lambda$Fn3 = procedure(19, "lambda3");
    public final ModuleMethod lite$BackPressed = procedure(20, "lite$BackPressed");
    public final ModuleMethod lite$Initialize = procedure(21, "lite$Initialize");
    public final ModuleMethod lambda$Fn4 = procedure(22, "lambda4");
    public final ModuleMethod lambda$Fn5 = procedure(23, "lambda5");

    private ModuleMethod procedure(int selector, String name) {
        return new ModuleMethod($frame, selector, name);
    }

    /**
     * Binds symbols to this form, to components made in $define and to handler procedures;
     * lookupHandler, dispatchEvent and component creation all read it.
     */
    final Map<Symbol, Object> form$Mnenvironment = new HashMap<>();
    final Map<Symbol, Object> global$Mnvar$Mnenvironment = new HashMap<>();
    /** What $define registers, creates and runs; callers may add to these before it runs. */
    final List<Object[]> events$Mnto$Mnregister = new ArrayList<>();
    /**
     * Entries are {container symbol, component class name, component symbol, init thunk}.
     */
    final List<Object[]> components$Mnto$Mncreate = new ArrayList<>();
    final List<Object[]> global$Mnvars$Mnto$Mncreate = new ArrayList<>();
    final List<Object> form$Mndo$Mnafter$Mncreation = new ArrayList<>();

    public String getSimpleName(Object object) {
        // Throws NullPointerException on null; for this form it gives "lite", which serves as the
        // log tag and in generic event keys.
        return object.getClass().getSimpleName();
    }

    public void androidLogForm(Object message) {
        Log.i(getSimpleName(this), String.valueOf(message));
    }

    public void addToFormEnvironment(Symbol name, Object object) {
        form$Mnenvironment.put(name, object);
    }

    /**
     * A symbol bound to null yields null, not defaultValue, because HashMap's getOrDefault falls
     * back only when the key is absent.
     */
    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        return form$Mnenvironment.getOrDefault(name, defaultValue);
    }

    /** The bound value, else #f. */
    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    public boolean isBoundInFormEnvironment(Symbol name) {
        return form$Mnenvironment.containsKey(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        global$Mnvar$Mnenvironment.put(name, object);
    }

    public void addToEvents(Object component, Object event) {
        // Only $define reads these lists, so entries added after it has drained them take effect
        // only if it runs again.
        events$Mnto$Mnregister.add(new Object[] {component, event});
    }

    public void addToComponents(Object container, Object componentType, Object componentName, Object initThunk) {
        components$Mnto$Mncreate.add(new Object[] {container, componentType, componentName, initThunk});
    }

    public void addToGlobalVars(Object var, Object valueThunk) {
        global$Mnvars$Mnto$Mncreate.add(new Object[] {var, valueThunk});
    }

    public void addToFormDoAfterCreation(Object thunk) {
        form$Mndo$Mnafter$Mncreation.add(thunk);
    }

    @Override
    public void $define() {
        // Must come first: lambda2 and lambda3 reach the form only through this static field and
        // would hit null without it.
        lite = this;
        // Binding "lite" to this form lets dispatchEvent's identity check pass for this screen and
        // lets components name it as their container.
        addToFormEnvironment(Symbol.valueOf("lite"), this);
        addToFormDoAfterCreation(lambda$Fn2);
        addToFormDoAfterCreation(lambda$Fn3);
        addToGlobalVars(Symbol.valueOf("g$initialized"), lambda$Fn4);
        addToGlobalVars(Symbol.valueOf("g$backPressed"), lambda$Fn5);
        addToEvents(Symbol.valueOf("lite"), "Initialize");
        addToFormEnvironment(Symbol.valueOf("lite$Initialize"), lite$Initialize);
        addToEvents(Symbol.valueOf("lite"), "BackPressed");
        addToFormEnvironment(Symbol.valueOf("lite$BackPressed"), lite$BackPressed);
        // One try covers every step, so the first Throwable skips the rest; a missing component
        // class, for example, leaves the globals unset and the title thunk unrun.
        try {
            for (Object[] event : events$Mnto$Mnregister) {
                EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
            }
            for (Object[] component : components$Mnto$Mncreate) {
                // The container must already be bound, as lite or as an earlier entry; an unbound
                // one gives #f, and newInstance then throws IllegalArgumentException, since the
                // class needs a public constructor taking one Component.
                Object container = lookupInFormEnvironment((Symbol) component[0]);
                addToFormEnvironment((Symbol) component[2],
                        Class.forName(component[1].toString()).getConstructor(Component.class).newInstance(container));
            }
            // Globals are made after the components, and the form thunks after the globals, so
            // each stage can use what came before it.
            for (Object[] var : global$Mnvars$Mnto$Mncreate) {
                addToGlobalVarEnvironment((Symbol) var[0], ((ModuleMethod) var[1]).applyN());
            }
            for (Object thunk : form$Mndo$Mnafter$Mncreation) {
                ((ModuleMethod) thunk).applyN();
            }
            // Init thunks run last, once every component exists; an entry whose fourth slot is not
            // a ModuleMethod is skipped.
            for (Object[] component : components$Mnto$Mncreate) {
                if (component[3] instanceof ModuleMethod) {
                    ((ModuleMethod) component[3]).applyN();
                }
            }
        } catch (Throwable exception) {
            processException(exception);
        }
    }

    /**
     * Works only after $define has set the static lite; Values.empty is the Scheme no-value.
     */
    static Object lambda2() {
        lite.Title("lite");
        return Values.empty;
    }

    static Object lambda3() {
        lite.AppName("funcartoonchandan");
        return Values.empty;
    }

    static Object lambda4() {
        return Boolean.FALSE;
    }

    static Object lambda5() {
        return Boolean.FALSE;
    }

    public Object lite$Initialize() {
        addToGlobalVarEnvironment(Symbol.valueOf("g$initialized"), Boolean.TRUE);
        return Values.empty;
    }

    public Object lite$BackPressed() {
        // Returning normally makes call report true, so dispatchEvent counts BackPressed as
        // handled.
        addToGlobalVarEnvironment(Symbol.valueOf("g$backPressed"), Boolean.TRUE);
        finish();
        return Values.empty;
    }

    /** The handler bound to component$event, else #f. */
    public Object lookupHandler(Object component, Object event) {
        // For example, ("lite", "Initialize") builds the symbol lite$Initialize and yields the
        // lite$Initialize procedure; an unknown pair yields #f.
        return lookupInFormEnvironment(Symbol.valueOf(component + "$" + event));
    }

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // The firing component must be the very object bound under componentName; an unbound name
        // gives null, another binding fails the identity test, and && then skips the handler.
        return lookupInFormEnvironment(Symbol.valueOf(componentName), null) == component
                && call(lookupHandler(componentName, eventName), args);
    }

    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        // The handler gets component, notAlreadyHandled, then args; with no args the array has
        // length 2.
        Object[] all = new Object[args.length + 2];
        all[0] = component;
        all[1] = notAlreadyHandled;
        System.arraycopy(args, 0, all, 2, args.length);
        // The key is "any$", the simple class name, "$" and the event, e.g. any$lite$Initialize;
        // when it is unbound, call gets #f and nothing runs.
        call(lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName)), all);
    }

    /** Calls handler, if it is a procedure; false when it is none or throws. */
    private boolean call(Object handler, Object[] args) {
        if (!(handler instanceof ModuleMethod)) {
            return false;
        }
        try {
            ((ModuleMethod) handler).applyN(args);
            return true;
        } catch (Throwable exception) {
            // The error is reported rather than thrown, so a failing handler counts as not having
            // taken the event.
            processException(exception);
            return false;
        }
    }

    /** Shows error in a dialog with an OK button. */
    public void sendError(Object error) {
        new AlertDialog.Builder(this).setMessage(String.valueOf(error)).setPositiveButton("OK", null).show();
    }

    /** Logs the exception's message and shows it to the user. */
    public void processException(Object exception) {
        // A non-Throwable argument throws ClassCastException; a null message is logged and shown
        // as "null".
        String message = ((Throwable) exception).getMessage();
        androidLogForm(message);
        sendError(message);
    }
}
