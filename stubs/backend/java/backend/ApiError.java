/*
 * Part of the replacement of the app's backend server (see Backend).
 */
package backend;

/** Thrown by a handler to answer HTTP 200 with {"code": code, "msg": msg, "data": ""}. */
public final class ApiError extends RuntimeException {

    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** Business failure (code 1) with a message the app shows. */
    public static ApiError fail(String msg) {
        return new ApiError(1, msg);
    }
}
