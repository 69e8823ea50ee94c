/*
 * Shared singletons held as interface constants; prefs precedes loginManager, whose constructor
 * reads it.
 */
package app.session;

import java.util.ArrayList;
import java.util.List;

public interface Registry {

  List<String> names = new ArrayList<String>();

  UserSession session = new UserSession();

  PrefsHelper prefs = new PrefsHelper();

  UserSession.LoginManager loginManager = new UserSession.LoginManager();

}
