// Stand-in for App Inventor's Form, with only what this app calls.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;

/** A screen: defines its parts on creation and hands its events to their handlers. */
public abstract class Form extends Activity implements Component {
    /** The app's name, as the screen sets it. */
    protected String appName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $define();
        EventDispatcher.dispatchEvent(this, this, "Initialize");
    }

    /** Fires BackPressed; the default back runs only when no handler took it. */
    @Override
    public void onBackPressed() {
        if (!EventDispatcher.dispatchEvent(this, this, "BackPressed")) {
            super.onBackPressed();
        }
    }

    public void Title(String title) {
        setTitle(title);
    }

    public void AppName(String name) {
        appName = name;
    }

    /** Creates the screen's components, variables and event handlers. */
    public abstract void $define();

    /** Runs the handler of componentName's event; true when one ran. */
    public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

    /** Runs the handler for event of any component of component's kind. */
    public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
