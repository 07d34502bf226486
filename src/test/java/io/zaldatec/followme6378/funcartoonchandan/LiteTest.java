/*
 * Robolectric tests that start the screen through the activity lifecycle, then call its procedures
 * through their ModuleMethod fields, so the frame's argument checks run too. started() uses
 * setup(), so $define and the Initialize event have run before any assertion; the one test that
 * queues entries keeps the controller and creates the activity afterwards. Globals are read
 * straight from the form's map.
 */
package io.zaldatec.followme6378.funcartoonchandan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The screen lite, started as Android starts it, and its procedures called through the frame. */
@RunWith(RobolectricTestRunner.class)
public class LiteTest {
    private static final Object[] NO_ARGS = new Object[0];

    /**
     * Public, with a public constructor taking a Component, as $define's reflective creation
     * needs; it keeps the container it was given.
     */
    public static class Probe implements Component {
        final Component container;

        public Probe(Component container) {
            this.container = container;
        }
    }

    /**
     * Reads the map directly; null when the name is unbound.
     */
    private static Object global(lite form, String name) {
        return form.global$Mnvar$Mnenvironment.get(Symbol.valueOf(name));
    }

    private static lite started() {
        return Robolectric.buildActivity(lite.class).setup().get();
    }

    @Test
    public void launcherStartsLite() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Shows that the launcher activity in the manifest is lite, not merely that lite can
        // start.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> screen = Class.forName(launch.getComponent().getClassName());
        lite form = (lite) Robolectric.buildActivity(screen.asSubclass(Activity.class), launch).setup().get();
        // The title comes from the lambda2 thunk, the flag from the Initialize handler.
        assertEquals("lite", form.getTitle().toString());
        assertSame(Boolean.TRUE, global(form, "g$initialized"));
    }

    @Test
    public void backKeyRunsBackPressed() {
        lite form = started();
        // Both key events are sent because Activity runs onBackPressed on the up event of a
        // tracked back-key press.
        form.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        form.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertSame(Boolean.TRUE, global(form, "g$backPressed"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void formEnvironment() throws Throwable {
        lite form = started();
        ModuleMethod lookup = form.lookup$Mnin$Mnform$Mnenvironment;
        ModuleMethod isBound = form.is$Mnbound$Mnin$Mnform$Mnenvironment;
        Symbol x = Symbol.valueOf("x");
        // Unbound: isBound gives #f, lookup gives #f, and lookup with a default gives that
        // default.
        assertSame(Boolean.FALSE, isBound.applyN(x));
        assertSame(Boolean.FALSE, lookup.applyN(x));
        assertEquals("default", lookup.applyN(x, "default"));
        form.add$Mnto$Mnform$Mnenvironment.applyN(x, "value");
        assertSame(Boolean.TRUE, isBound.applyN(x));
        assertEquals("value", lookup.applyN(x));
        assertEquals("value", lookup.applyN(x, "default"));
        // A String where a Symbol belongs is rejected with WrongType.
        assertThrows(WrongType.class, () -> form.add$Mnto$Mnform$Mnenvironment.applyN("x", "value"));
        assertEquals("lite", form.get$Mnsimple$Mnname.applyN(form));
    }

    @Test
    public void globalsAndComponentsAddedBeforeStartAreCreated() throws Throwable {
        ActivityController<lite> controller = Robolectric.buildActivity(lite.class);
        // Entries are queued before create(), because $define drains the lists while the activity
        // is created.
        lite form = controller.get();
        form.add$Mnto$Mnglobal$Mnvars.applyN(Symbol.valueOf("g$answer"), form.lambda$Fn4);
        // The container "lite" is bound before components are made, so the Probe gets the form;
        // lite$BackPressed serves as the init thunk, which explains g$backPressed below.
        form.add$Mnto$Mncomponents.applyN(Symbol.valueOf("lite"), Probe.class.getName(),
                Symbol.valueOf("Probe1"), form.lite$BackPressed);
        controller.create();
        assertSame(Boolean.FALSE, global(form, "g$answer"));
        Probe probe = (Probe) form.lookupInFormEnvironment(Symbol.valueOf("Probe1"));
        assertSame(form, probe.container);
        assertSame(Boolean.TRUE, global(form, "g$backPressed"));
    }

    @Test
    public void dispatchEventRunsBoundHandlersOnly() throws Throwable {
        lite form = started();
        assertSame(form.lite$Initialize, form.lookup$Mnhandler.applyN("lite", "Initialize"));
        // Reset, so the next assertion shows that the handler ran again.
        form.addToGlobalVarEnvironment(Symbol.valueOf("g$initialized"), Boolean.FALSE);
        assertSame(Boolean.TRUE, form.dispatchEvent.applyN(form, "lite", "Initialize", NO_ARGS));
        assertSame(Boolean.TRUE, global(form, "g$initialized"));
        // An unbound name, and then a name bound to something other than the form, both fail the
        // identity check.
        assertSame(Boolean.FALSE, form.dispatchEvent.applyN(form, "nobody", "Initialize", NO_ARGS));
        form.addToFormEnvironment(Symbol.valueOf("other"), "not the form");
        assertSame(Boolean.FALSE, form.dispatchEvent.applyN(form, "other", "Initialize", NO_ARGS));
        WrongType wrong = assertThrows(WrongType.class,
                () -> form.dispatchEvent.applyN(form, 7, "Initialize", NO_ARGS));
        // The int sits in argument position 2, and the message names that position.
        assertTrue(wrong.getMessage(), wrong.getMessage().contains("argument 2"));
        // No any$lite$Initialize is bound, so this call only has to not throw.
        form.dispatchGenericEvent.applyN(form, "Initialize", true, NO_ARGS);
    }

    @Test
    public void processExceptionShowsAndLogsTheMessage() throws Throwable {
        lite form = started();
        form.process$Mnexception.applyN(new IllegalStateException("disk full"));
        assertEquals("disk full", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The tag is the form's simple class name.
        assertEquals("disk full", ShadowLog.getLogsForTag("lite").get(0).msg);
        form.send$Mnerror.applyN("offline");
        assertEquals("offline", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
