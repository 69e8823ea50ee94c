/*
 * Serializable holder of one ad entry's id, title, photo, link url, site id and data version.
 */
package com.zenlavik.bdw.bean.space.details;

import java.io.Serializable;

public class AdInfoBean implements Serializable {

    public String data_version;
    public String id;
    public String link_url;
    public String photo;
    public String site_id;
    public String title;

}
