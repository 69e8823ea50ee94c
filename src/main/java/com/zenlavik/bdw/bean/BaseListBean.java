/*
 * Base for paged list responses. It holds the total page count, which is accepted under any of
 * several JSON keys, and answers whether another page follows.
 */
package com.zenlavik.bdw.bean;

import com.google.gson.annotations.SerializedName;
import com.zenlavik.bdw.tools.StringUtils;

public class BaseListBean {

    @SerializedName(value = "snTotalPage", alternate = {"totalPage", "count", "listCount", "total_page"})
    private String snTotalPage;

    /**
     * Pages count from 1 here. For a total of 3, pages 1 and 2 give true and page 3 gives false.
     */
    public boolean hasNextPage(int page){
        return page < StringUtils.convert2Int(snTotalPage);
    }
}
