/*
 * Static helpers used across the app: mapping JSON onto objects by reflection, package and version
 * lookups, network checks, intents for the settings screen and APK install, and stream copying and
 * releasing. The class holds no fields. json2List passes each array element through parseJson, and
 * readBytesFromInputStream copies with input2output and then closes its buffer with release. Most
 * catch blocks hand the exception to printLog, which stays silent unless asked to print, and the
 * method returns a default such as 0, null or an empty or partial list.
 */
package com.zenlavik.bdw.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.Flushable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonUtil {

    /**
     * True when at least one activity matches the intent with the default category, so a caller
     * can check before starting it.
     */
    public static boolean isAvailable(Context context, Intent intent) {
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }


    /**
     * Lets json2List decide for each parsed element whether it is kept; the element passed in is
     * null when parsing it failed.
     */
    public interface ListFilter {
        boolean canAdd(Object object);
    }


    /**
     * Creates c through its no-argument constructor and fills each declared field whose name is a
     * non-null key in jsonData. Superclass fields are not visited. The cast to T is unchecked, so
     * a mismatched T only fails at the caller.
     */
    public static <T> T parseJson(String jsonData, Class<?> c) {

        T object = null;
        Field fields[] = c.getDeclaredFields();
        try {
            object = (T) c.newInstance();
            // A null or empty string returns the fresh instance with its constructor defaults, not
            // null.
            if (!TextUtils.isEmpty(jsonData)) {
                JSONObject json = new JSONObject(jsonData);
                for (Field field : fields) {

                    // A missing key and an explicit JSON null both skip the field and keep its
                    // default.
                    if (json.isNull(field.getName())) {
                        continue;

                    }
                    field.setAccessible(true);
                    // The value is always written as a string, so a field that is not a String
                    // makes set throw, and the catch then returns null for the whole object.
                    // Example: {"age":3} with an int field age yields null.
                    field.set(object, json.getString(field.getName()));

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure discards the partly filled object, including a missing no-argument
            // constructor or malformed JSON.
            object = null;
        }

        return object;
    }

    public static int getApkVersion(Context context, File apkFile) {
        PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
        // 0 when the archive cannot be read as a package.
        return packageInfo != null ? packageInfo.versionCode : 0;
    }

    /**
     * Keeps the elements the filter accepts, or all of them when filter is null. Elements that
     * failed to parse arrive as null and are still added unless the filter rejects them. A
     * malformed array gives an empty list. A filter that throws ends the loop and returns the
     * elements collected so far. The result is never null.
     */
    public static List json2List(String json, Class<?> c, ListFilter filter) {
        List list = new ArrayList();
        if (!TextUtils.isEmpty(json) && c != null) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0, size = jsonArray.length(); i < size; i++) {
                    Object value = parseJson(jsonArray.getString(i), c);
                    if (filter != null) {
                        if (filter.canAdd(value)) {
                            list.add(value);
                        }
                    } else {
                        list.add(value);
                    }
                }
            } catch (Exception e) {
                CommonUtil.printLog(e);
            }
        }
        return list;
    }

    /**
     * An Integer is read as a string resource id, and a String is returned as is. Null or any
     * other type gives defaultValue. Example: Long 5L is not an Integer, so defaultValue comes
     * back.
     */
    public static String getString(@NonNull Context context, Object param, String defaultValue) {
        String result = defaultValue;
        if (param != null) {
            if (param instanceof Integer) {
                result = context.getResources().getString((Integer) param);
            } else if (param instanceof String) {
                result = param.toString();
            }
        }
        return result;
    }

    public static void systemOutPrintlnMessage(String msg) {

    }


    /**
     * 跳转到本应用权限的设置界面
     */
    public static void openSelfSetting(@NonNull Context context) {

        Intent intent = new Intent();

        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");

        // The package:<name> URI makes the screen show this app's own details.
        intent.setData(Uri.fromParts("package", context.getPackageName(),
                null));

        // Needed because context need not be an Activity, and starting an activity from any other
        // context without this flag throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    public static Uri getUriFromFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            return FileProvider.getUriForFile(context, "com.zenlavik.bdw.fileprovider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public static void installApk(Context context, String apkFile) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The read grant lets the installer open the content URI. setFlags replaces any earlier
        // flags, so both flags are set in one call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(FileProvider.getUriForFile(context
                    , "com.zenlavik.bdw.fileprovider", new File(apkFile)), "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + apkFile), "application/vnd.android.package-archive");

        }
        context.startActivity(intent);
    }

    /**
     * 获取apk版本号
     */
    public static int getVersion(Context context) {
        int version = 0;
        try {
            // Returns 0 if the lookup throws.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            printLog(e);
        }
        return version;
    }


    /**
     * True only for a connected Wi-Fi or mobile network. Other connected types give false, and so
     * does having no active network.
     */
    public static boolean hasInternet(Context context) {
        boolean has = false;
        NetworkInfo netInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();


        if (netInfo != null) {
            if (netInfo.isConnected()) {
                if (netInfo.getType() == (ConnectivityManager.TYPE_WIFI)) {
                    // 当前使用无线网络
                    has = true;
                } else if (netInfo.getType() == (ConnectivityManager.TYPE_MOBILE)) {
                    // 当前使用2G/3G/4G网络
                    has = true;
                }
            }
        }
        return has;
    }

    public static boolean connectIsAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Unlike hasInternet, this accepts any network type and tests isAvailable rather than
        // isConnected.
        return manager.getActiveNetworkInfo() != null ? manager
                .getActiveNetworkInfo().isAvailable() : false;
    }

    /**
     * On an IOException the bytes read before it are returned, and null input gives an empty
     * array. The input stream is left open.
     */
    public static byte[] readBytesFromInputStream(InputStream inputStream) {

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            input2output(inputStream, stream);
        } catch (IOException e) {
            printLog(e);
        }
        byte[] content = stream.toByteArray();
        release(stream);
        return content;
    }


    /**
     * inputstream to outputstream
     */
    public static void input2output(InputStream input, OutputStream output)
            throws IOException {
        // Null on either side returns quietly. Neither stream is flushed or closed here.
        if (input == null || output == null)
            return;
        int len = -1;
        byte[] buffer = new byte[8192];
        // Ends only when read returns -1 at end of stream, since a read into a non-empty buffer
        // never returns 0.
        while ((len = input.read(buffer)) > 0) {
            output.write(buffer, 0, len);
        }
    }

    public static void printLog(Throwable t) {
        // Passes print as false, so errors sent here produce no output.
        printLog(t, false);
    }

    public static void printLog(Throwable t, boolean print) {
        if (t == null) {
            return;
        }
        if (print) {
            t.printStackTrace();
        }
    }

    /**
     * For each non-null argument, flushes it if Flushable, then closes it if Closeable, then
     * recycles it if it is a Bitmap. Flushing before closing lets buffered data reach the target.
     * An IOException goes to printLog and does not stop the remaining objects. Each step locks on
     * the object itself.
     */
    public static void release(Object... objects) {
        if (objects != null && objects.length != 0) {
            for (Object object : objects) {
                if (object == null)
                    continue;
                if (object instanceof Flushable) {
                    synchronized (object) {
                        try {
                            ((Flushable) object).flush();
                        } catch (IOException e) {
                            printLog(e);
                        }
                    }
                }
                if (object instanceof Closeable) {
                    synchronized (object) {
                        try {
                            ((Closeable) object).close();
                        } catch (IOException e) {
                            printLog(e);
                        }
                    }
                }
                if (object instanceof Bitmap) {
                    synchronized (object) {
                        ((Bitmap) object).recycle();
                    }
                }
            }
        }
    }
}
