/*
 * Mutable holder for every field of a goods publish or edit request; PublishGoodsModel.submitGoods
 * reads each field and passes it on as a request parameter, and GoodsVsSelector fills the vs
 * flags.
 */
package com.zenlavik.bdw.biz.publish.goods;

public class PublishGoodsBean {
    public String title;
    public String content;
    public String goodsId;
    public String photo;
    public String price;
    public String bdbPrice;
    public String pifaPrice;
    public String mallPrice;
    public String writeSign;
    public String endDate;
    public String shopCateId;
    public String vsval;
    public String useIntegral;
    public String externalUrl;
    public String snatchPrice;
    public String snatchBeginTime;
    public String snatchEndTime;
    /**
     * Unless changed, 4 is sent in the object position of the request.
     */
    public int objectId = 4;// default objectId is 4
    public int num;

    // the six vs selector item
    public int vs1 = 0, vs2 = 0, vs3 = 0;
    /**
     * Each vs flag is 1 when its selector view was selected and 0 otherwise.
     */
    public int vs4 = 0, vs5 = 0, vs6 = 0;
    public int vs7 = 0, vs9 = 0, vs17 = 0;
    public int vs16 = 0, vs14 = 0, vs8 = 0;
    public int vs10 = 0, vs11 = 0, vs12 = 0;
    public int vs15 = 0;
    /**
     * Sent as the mianyi, huodong and yushou parameters; the selector never sets them.
     */
    public int exemption = 0, promotion = 0, presale = 0;
    /**
     * No initializer, so it is 0 unless set, and it is sent as is_xianhou.
     */
    public int isXianhou;

    // default is_snatch
    public int isSnatch = 1;
    // default is_pifa
    public int isPifa = 0;

    /**
     * Labels most fields with their request parameter names (is_vs1, mianyi, cate_id and so on);
     * goodsId, writeSign, useIntegral, the snatch fields, isSnatch, isPifa and isXianhou are not
     * included.
     */
    @Override
    public String toString() {
        return "PublishGoodsBean{" +
                "photo='" + photo + '\'' +
                ", title='" + title + '\'' +
                ", vsval='" + vsval + '\'' +
                ", mallPrice='" + mallPrice + '\'' +
                ", pifaPrice='" + pifaPrice + '\'' +
                ", price='" + price + '\'' +
                ", bdb_price='" + bdbPrice + '\'' +
                ", end_date='" + endDate + '\'' +
                ", objectId=" + objectId +
                ", num=" + num +
                ", shopcate_id=" + shopCateId +
                ", is_vs1=" + vs1 +
                ", is_vs2=" + vs2 +
                ", is_vs3=" + vs3 +
                ", is_vs4=" + vs4 +
                ", is_vs5=" + vs5 +
                ", is_vs6=" + vs6 +
                ", is_vs7=" + vs7 +
                ", is_vs9=" + vs9 +
                ", is_vs17=" + vs17 +
                ", is_vs16=" + vs16 +
                ", is_vs14=" + vs14 +
                ", is_vs8=" + vs8 +
                ", is_vs10=" + vs10 +
                ", is_vs11=" + vs11 +
                ", is_vs12=" + vs12 +
                ", is_vs15=" + vs15 +
                ", mianyi=" + exemption +
                ", huodong=" + promotion +
                ", yushou=" + presale +
                ", cate_id=" + cateId +
                ", cates_id=" + catesId +
                ", catess_id=" + catessId +
                ", external_url=" + externalUrl +
                ", content='" + content + '\'' +
                '}';
    }

    /**
     * Three category levels, sent as cate_id, cates_id and catess_id; 0 unless set.
     */
    public int cateId = 0, catesId = 0, catessId = 0;
}
