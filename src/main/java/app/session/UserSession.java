/*
 * Keeps the user's credentials and signs into the chat SDK through EMClient. LoginManager mirrors
 * username, password and token into Registry.prefs through its setters, and login2 signs in with
 * the held username and password. On success it fetches the profile with a token, copies nickname,
 * avatar and id into DemoHelper, then reports success. A connection listener registered at login
 * turns a signed-in-elsewhere disconnect into an EventBus event. UserSession itself only holds
 * token and account, which logout clears.
 */
package app.session;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.tools.CommonUtil;
import com.zenlavik.bdw.tools.ConastString;
import com.zenlavik.bdw.tools.LogUtils;

import de.greenrobot.event.EventBus;

public class UserSession {

  public String token = "";
  public String account = "";

  public void logout() {
    account = "";
    token = "";
  }

  public static class LoginManager {
    final String usernameKey = "username";
    final String passwordKey = "password";
    private String tokenKey = "token";

    public String username = "";
    private String password = "";
    private String token = "";

    /**
     * onConnected does nothing; only USER_LOGIN_ANOTHER_DEVICE is handled, posted through a
     * main-looper Handler so the event is sent from the main thread.
     */
    private final EMConnectionListener connectionListener = new EMConnectionListener() {
      @Override
      public void onConnected() {
      }

      @Override
      public void onDisconnected(int errorCode) {
        if (errorCode == EMError.USER_LOGIN_ANOTHER_DEVICE) {
          new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
              EventBus.getDefault().post(ConastString.CODE_LOGIN_ANOTHER_PLACE);
            }
          });
        }
      }
    };

    /**
     * Runs when Registry is initialized; if PrefsHelper has no Context by then both fields stay
     * empty until reloadCredentials. The token is not loaded here.
     */
    public LoginManager() {
      username = Registry.prefs.getValue(usernameKey, "");
      password = Registry.prefs.getValue(passwordKey, "");
    }

    /**
     * Null or empty input is ignored, so these setters never clear a stored value; each accepted
     * value is kept in the field and committed to prefs.
     */
    public void setUsername(String username) {
      if(!TextUtils.isEmpty(username)) {
        this.username = username;
        Registry.prefs.putValue(usernameKey, username);
      }
    }

    public void setPassword(String password) {
      if(!TextUtils.isEmpty(password)) {
        this.password = password;
        Registry.prefs.putValue(passwordKey, password);
      }
    }

    public void setToken(String token) {
      if(!TextUtils.isEmpty(token)) {
        this.token = token;
        Registry.prefs.putValue(tokenKey, token);
      }
    }

    /**
     * Rereads all three keys, including the token the constructor skips; missing keys become empty
     * strings.
     */
    public void reloadCredentials() {
      username = Registry.prefs.getValue(usernameKey, "");
      password = Registry.prefs.getValue(passwordKey, "");
      token = Registry.prefs.getValue(tokenKey, "");
    }

    /**
     * With an empty username or password nothing happens and callBack is never called.
     */
    public void login2(@NonNull EMCallBack callBack) {
      if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {

        EMCallBack cb = new EMCallBack() {

          @Override
          public void onSuccess() {

            LogUtils.debug("LoginLog", "环信登录成功");

            CommonUtil.systemOutPrintlnMessage("login"+": onSuccess");

            // Reads the token of the shared Registry.loginManager, not of this instance; they
            // agree only when this object is that instance.
            EaseUserUtils.getNickAndAvatarHandler.getNickAndAvatar(Registry.loginManager.token,
                new EaseUserUtils.GetNickAndAvatarListener() {
                  @Override
                  public void onGetNickAndAvatar(String s) {
                    // An empty response is reported as GENERAL_ERROR with an empty message.
                    if (!TextUtils.isEmpty(s)) {
                      // Any exception from parsing or the setup below, including one thrown by
                      // callBack.onSuccess itself, goes to callBack.onError with GENERAL_ERROR.
                      try {
                        final UserInfoBean userInfo = new Gson().fromJson(s, UserInfoBean.class);
                        DemoHelper.getInstance()
                          .getUserProfileManager()
                          .updateCurrentUserNickName(userInfo.getNickname());
                        DemoHelper.getInstance()
                          .getUserProfileManager()
                          .setCurrentUserAvatar(userInfo.getFace());
                        DemoHelper.getInstance().setCurrentUserName(userInfo.getUser_id());
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        // The push nickname update runs off the main thread and the profile
                        // refresh follows in onPostExecute; callBack.onSuccess does not wait for
                        // either.
                        new AsyncTask<Void, Void, Void>() {

                          @Override
                          protected Void doInBackground(Void... voids) {
                            if (!EMClient.getInstance()
                              .pushManager()
                              .updatePushNickname(userInfo.getNickname())) {
                              Log.e("LoginActivity", "updateTimeAndShow current user nick fail");
                            }
                            return null;
                          }

                          @Override
                          protected void onPostExecute(Void aVoid) {
                            DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                          }
                        }.execute();
                        if (null != callBack) {
                          callBack.onSuccess();
                        }
                      } catch (Exception e) {
                        CommonUtil.printLog(e);
                        if (null != callBack) {
                          callBack.onError(EMError.GENERAL_ERROR, e.getMessage());
                        }
                      }
                    } else if (null != callBack) {
                      callBack.onError(EMError.GENERAL_ERROR, "");
                    }
                  }
                });
          }

          @Override
          public void onProgress(int i, String s) {
            CommonUtil.systemOutPrintlnMessage("login"+": onProgress");
            if (null != callBack) {
              callBack.onProgress(i, s);
            }
          }

          @Override
          public void onError(int i, String s) {

            LogUtils.debug("LoginLog", "环信登录失败");

            CommonUtil.systemOutPrintlnMessage("login"+": onError ： "+i);
            if (null != callBack) {
              callBack.onError(i, s);
            }
          }
        };

        // Registered before login starts so a disconnect during the session is seen.
        EMClient.getInstance().addConnectionListener(connectionListener);
        EMClient.getInstance().login(username, password, cb);
      }
    }

    /**
     * Stores the three values, then logs in. Setters skip empty strings, so an empty password
     * argument leaves the previously stored password in the field and login2 uses that.
     */
    public void loginWithCredentials(
      @NonNull String token,
      @NonNull String username,
      @NonNull String password,
      @NonNull EMCallBack callBack) {
      setUsername(username);
      setPassword(password);
      setToken(token);
      login2(callBack);
    }
  }
}
