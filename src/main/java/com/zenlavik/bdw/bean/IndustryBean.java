/*
 * Industry entry whose two flags arrive as strings and read as true only when they convert to the
 * number 1.
 */
package com.zenlavik.bdw.bean;

import com.zenlavik.bdw.tools.StringUtils;

public class IndustryBean {

    public String part_time_job;
    public String is_wait_job;
    public String industry_id;
    public String cate_name;

    /**
     * Any other value, such as 0 or 2, reads as false.
     */
    public boolean isPartTimeJbo() {
        return StringUtils.convert2Int(part_time_job) == 1;
    }

    public boolean isOnJob() {
        return StringUtils.convert2Int(is_wait_job) == 1;
    }

}
