/*
 * Part of the replacement of the app's backend server (see Backend).
 */
package backend;

/** The routes of one resource; listed in Backend.ROUTES. */
public interface Routes {

    void register(Router router);
}
