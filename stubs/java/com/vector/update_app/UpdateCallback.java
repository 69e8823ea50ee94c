/*
 * Stand-in for the update library com.vector.update_app (unserved): the steps of a version check,
 * called on the main thread by UpdateAppManager.checkNewApp.
 */
package com.vector.update_app;

public abstract class UpdateCallback {

    /** Turns the server's answer into the update description (null: nothing to update). */
    protected abstract UpdateAppBean parseJson(String json);

    /** A newer version was found; updateAppManager can download it. */
    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    /** Before the request is sent. */
    public abstract void onBefore();

    /** After the answer (or the failure) came in. */
    public abstract void onAfter();

    /** No newer version, or the check failed. */
    public abstract void noNewApp();
}
