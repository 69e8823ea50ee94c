package permission.util;

import android.Manifest;
import android.app.Activity;

import java.util.List;

import app.permission.PermissionRequest;

/**
 * Titles and messages of the dialogs that send the user to the app settings after a permission
 * was refused.
 */
public class PermissionMessages {

    public static String getStorageTitle() {
        return "需要存储权限";
    }

    public static String getStorageMessage() {
        return "请在设置中打开存储权限，以便选择和保存文件";
    }

    /**
     * Names the permissions of the list that are still missing, e.g. "需要相机、录音权限".
     */
    public static String getRecordTitle(Activity activity, String[] permissions) {
        return titleFor(activity, permissions);
    }

    public static String getRecordMessage() {
        return "请在设置中打开相机、存储和录音权限，以便录制视频";
    }

    public static String getPhotoTitle(Activity activity, String[] permissions) {
        return titleFor(activity, permissions);
    }

    public static String getPhotoMessage() {
        return "请在设置中打开相机和存储权限，以便拍照";
    }

    /**
     * For starting a live room.
     */
    public static String getTitle() {
        return "需要相机和录音权限";
    }

    public static String getMessage() {
        return "请在设置中打开相机和录音权限，以便开始直播";
    }

    private static String titleFor(Activity activity, String[] permissions) {
        List<String> denied = PermissionRequest.getDeniedPermissions(activity, permissions);
        StringBuilder names = new StringBuilder();
        if (denied != null) {
            for (String permission : denied) {
                String name = Manifest.permission.CAMERA.equals(permission) ? "相机"
                        : Manifest.permission.RECORD_AUDIO.equals(permission) ? "录音" : "存储";
                if (names.indexOf(name) < 0) {
                    if (names.length() > 0) names.append('、');
                    names.append(name);
                }
            }
        }
        return "需要" + (names.length() > 0 ? names : "相关") + "权限";
    }
}
