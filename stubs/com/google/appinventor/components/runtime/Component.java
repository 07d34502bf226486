// Stand-in for App Inventor's Component, with only what this app calls.
package com.google.appinventor.components.runtime;

/** A visible or non-visible part of a screen. */
public interface Component {
}
