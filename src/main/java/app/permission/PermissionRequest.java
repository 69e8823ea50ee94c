/*
 * Runs Android runtime permission requests for an Activity or support Fragment and reports the
 * outcome by reflectively calling a method on that object annotated with OnPermissionGranted,
 * OnPermissionDenied or OnShowRationale whose requestCode matches. A request is built with from,
 * setPermissions and setRequestCode and sent with request, or sent at once with
 * requestPermissions3. Both paths ask the system only for permissions still missing, or call the
 * granted callback straight away when none are. The host must pass its system result callback on
 * to onRequestPermissionsResult, which sorts the answers and picks the callback. Below API 23
 * every request goes straight to the granted callback.
 */
package app.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;

import app.permission.annotation.OnPermissionDenied;
import app.permission.annotation.OnPermissionGranted;
import app.permission.annotation.OnShowRationale;
import app.permission.util.PermissionUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionRequest {

    /**
     * Receives the callbacks through Method.invoke; from only ever stores an Activity here.
     */
    private Object target;
    private String[] permissions;
    /**
     * Stays 0 when setRequestCode is never called, so only callbacks annotated with requestCode 0
     * would then match.
     */
    private int requestCode;

    /**
     * Returns null for a null or empty array, an empty list below API 23, and otherwise the unmet
     * permissions in input order.
     */
    public static List<String> getDeniedPermissions(Activity activity, String[] permissions) {
        return getDeniedPermissions((Object) activity, permissions);
    }

    private static List<String> getDeniedPermissions(Object object, String[] permissions) {
        if (permissions != null && permissions.length > 0) {
            if (!PermissionUtils.isMarshmallowOrLater()) {
                return new ArrayList<>();
            }
            Activity activity = PermissionUtils.getActivity2(object);
            return PermissionUtils.findDeniedPermissions(activity, permissions);
        } else {
            return null;
        }
    }

    private PermissionRequest(Object target) {
        this.target = target;
    }

    public static PermissionRequest from(Activity activity) {
        return new PermissionRequest(activity);
    }

    /**
     * Keeps the varargs array as passed; request reads it only when called.
     */
    public PermissionRequest setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequest setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void request() {
        requestPermissions2(target, requestCode, permissions);
    }

    public static void requestPermissions3(Activity activity, int requestCode, String[] permissions) {
        requestPermissions2(activity, requestCode, permissions);
    }

    /**
     * Asks only for the missing permissions, so with 1 of 3 already held the dialog and the later
     * result arrays cover 2. When nothing is missing the granted callback runs synchronously, with
     * no system dialog and no later onRequestPermissionsResult.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static void requestPermissions2(Object object, int requestCode, String[] permissions) {
        if (!PermissionUtils.isMarshmallowOrLater()) {
            invokeGranted(object, requestCode);
        } else {
            Activity activity = PermissionUtils.getActivity2(object);

            List<String> deniedPermissions = PermissionUtils.findDeniedPermissions(activity, permissions);
            if (deniedPermissions.size() > 0) {
                if (object instanceof Activity) {
                    ((Activity) object).
                            requestPermissions(deniedPermissions.
                                    toArray(new String[deniedPermissions.
                                            size()]), requestCode);
                } else if (object instanceof Fragment) {
                    ((Fragment) object).
                            requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), requestCode);
                } else {
                    throw new IllegalArgumentException(object.getClass().getName() + " is not supported");
                }
            } else {
                invokeGranted(object, requestCode);
            }
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        onRequestPermissionsResult((Object) activity, requestCode, permissions, grantResults);
    }

    private static void onRequestPermissionsResult(Object object, int requestCode, String[] permissions,
                                                   int[] grantResults) {
        // Empty results arrive when the user interaction is interrupted; they are handled as a
        // refusal.
        if (grantResults == null || grantResults.length == 0) {
            invokeDenied(object, requestCode);
            return;
        }
        List<String> deniedPermissions = new ArrayList<>();
        // Pairs grantResults[i] with permissions[i], so both arrays must share order and length:
        // [A, B] with [GRANTED, DENIED] yields denied [B], then the rationale check and, as it
        // returns false, the denied callback.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        if (deniedPermissions.size() > 0) {
            Activity activity = PermissionUtils.getActivity2(object);
            if (PermissionUtils.shouldShowRationale(activity, deniedPermissions)) {
                invokeRationale(object, requestCode);
            } else {
                invokeDenied(object, requestCode);
            }
        } else {
            invokeGranted(object, requestCode);
        }
    }

    /**
     * When no method carries a matching requestCode, invokeMethod receives null and nothing is
     * called.
     */
    private static void invokeGranted(Object object, int requestCode) {
        Method method = PermissionUtils.findAnnotatedMethod(object.getClass(),
                OnPermissionGranted.class, requestCode);
        invokeMethod(object, method);
    }

    private static void invokeDenied(Object object, int requestCode) {
        Method method = PermissionUtils.findAnnotatedMethod(object.getClass(),
                OnPermissionDenied.class, requestCode);
        invokeMethod(object, method);
    }

    private static void invokeRationale(Object object, int requestCode) {
        Method method = PermissionUtils.findAnnotatedMethod(object.getClass(),
                OnShowRationale.class, requestCode);
        invokeMethod(object, method);
    }

    /**
     * setAccessible lets private callbacks run; every caller passes no parameters, so callbacks
     * must take none. Exceptions thrown inside a callback come back wrapped in
     * InvocationTargetException and are only printed, so they never reach the caller.
     */
    private static void invokeMethod(Object object, Method method, Object... parameters) {
        if (method != null) {
            try {
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                method.invoke(object, parameters);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
}
