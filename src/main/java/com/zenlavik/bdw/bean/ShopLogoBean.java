/*
 * A plain holder for a shop's id, logo and photo album, using public fields.
 */
package com.zenlavik.bdw.bean;

public class ShopLogoBean {
	
	public String shop_id;
	public String logo;//商铺logo
	public String photo;//商铺相册
}
