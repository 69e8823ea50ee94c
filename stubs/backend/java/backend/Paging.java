/*
 * Part of the replacement of the app's backend server (see Backend).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.List;

/** One page of a list, as the app's list beans read it. */
public final class Paging {

    public static final int PAGE_SIZE = 10;
    /** The key of the total number of pages (BaseListBean also reads count, total_page ...). */
    public static final String TOTAL_KEY = "totalPage";

    private Paging() {
    }

    /**
     * {listKey: [rows of page], "totalPage": pages}. Pages are 1-based; page 0 or less is the
     * first page.
     */
    public static JsonObject page(List<JsonObject> rows, int page, String listKey) {
        return page(rows, page, PAGE_SIZE, listKey);
    }

    public static JsonObject page(List<JsonObject> rows, int page, int size, String listKey) {
        int p = Math.max(page, 1);
        int from = Math.min((p - 1) * size, rows.size());
        int to = Math.min(from + size, rows.size());
        int pages = (rows.size() + size - 1) / size;
        return Json.obj(listKey, Json.arr(rows.subList(from, to)), TOTAL_KEY, pages);
    }
}
