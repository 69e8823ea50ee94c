package permission.util;

/**
 * Texts of the QR scanner's permission dialogs: the camera (to scan) and storage (to read a
 * picture).
 */
public class PermissionUtils {

    public static String getRationaleTitle() {
        return "需要相机权限";
    }

    public static String getRationaleMessage() {
        return "请在设置中打开相机权限，以便扫描二维码";
    }

    public static String getDeniedTitle() {
        return "需要存储权限";
    }

    public static String getDeniedMessage() {
        return "请在设置中打开存储权限，以便识别相册中的二维码";
    }
}
