/*
 * Static helpers behind the permission flow: an API level check, resolving an Activity from an
 * Activity or support Fragment, listing unmet permissions, and finding an annotated callback by
 * request code. findAnnotatedMethod walks the class hierarchy and keeps methods carrying the
 * wanted annotation, then matchesAnnotation compares that annotation's requestCode with the one
 * asked for.
 */
package app.permission.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;

import app.permission.annotation.OnPermissionDenied;
import app.permission.annotation.OnPermissionGranted;
import app.permission.annotation.OnShowRationale;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {

  public static boolean isMarshmallowOrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }

  /**
   * Returns null for anything but a Fragment or Activity; a Fragment yields whatever its
   * getActivity returns.
   */
  public static Activity getActivity2(Object object) {
    if (object instanceof Fragment) {
      return ((Fragment) object).getActivity();
    } else if (object instanceof Activity) {
      return (Activity) object;
    } else return null;
  }

  /**
   * Keeps input order: [CAMERA, LOCATION] with only LOCATION held returns [CAMERA].
   * checkSelfPermission exists from API 23, so callers check isMarshmallowOrLater first.
   */
  @TargetApi(Build.VERSION_CODES.M) public static List<String> findDeniedPermissions(Activity activity, String... permission) {
    List<String> denyPermissions = new ArrayList<>();
    for (String value : permission) {
      if (activity.checkSelfPermission(value) != PackageManager.PERMISSION_GRANTED) {
        denyPermissions.add(value);
      }
    }
    return denyPermissions;
  }

  // Always reports false, so the rationale callback is never chosen.
  @TargetApi(Build.VERSION_CODES.M) public static boolean shouldShowRationale(Activity activity, List<String> deniedPermissions) {
    return false;
  }

  /**
   * Looks at declared methods of any visibility, then each superclass, stopping at the first class
   * named android.* or java.*. Framework classes are therefore never searched, and a subclass
   * method wins over its parent's. Two matches in one class return whichever getDeclaredMethods
   * lists first, an unspecified order; no match returns null.
   */
  public static <A extends Annotation> Method findAnnotatedMethod(Class cls, Class<A> annotationClass,
    int requestCode) {
    while (true) {
      String clsName = cls.getName();
      if (clsName.startsWith("android.") || clsName.startsWith("java.")) {
        break;
      }
      for (Method method : cls.getDeclaredMethods()) {
        if (method.getAnnotation(annotationClass) != null && matchesAnnotation(method, annotationClass,
          requestCode)) {
          return method;
        }
      }
      cls = cls.getSuperclass();
    }
    return null;
  }

  /**
   * Reads requestCode from whichever of the three annotations is named; any other annotation class
   * never matches.
   */
  public static boolean matchesAnnotation(Method method, Class annotationClass, int requestCode) {
    if (annotationClass.equals(OnPermissionDenied.class)) {
      return requestCode == method.getAnnotation(OnPermissionDenied.class).requestCode();
    } else if (annotationClass.equals(OnPermissionGranted.class)) {
      return requestCode == method.getAnnotation(OnPermissionGranted.class).requestCode();
    } else if (annotationClass.equals(OnShowRationale.class)) {
      return requestCode == method.getAnnotation(OnShowRationale.class).requestCode();
    }
    return false;
  }
}
