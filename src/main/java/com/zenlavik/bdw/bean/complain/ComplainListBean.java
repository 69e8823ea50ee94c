/*
 * Complaint-list payload whose entries can open the screen for the item they refer to. doStart
 * takes the target id from the attach object and picks a detail screen from model_type, passing
 * the account type as an int and, for some screens, the entry's image.
 */
package com.zenlavik.bdw.bean.complain;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.zenlavik.bdw.activity.DetailsActivity;
import com.zenlavik.bdw.bean.BaseListBean;
import com.zenlavik.bdw.biz.common.DetailTypes;
import com.zenlavik.bdw.biz.details.BaseDetailActivity;
import com.zenlavik.bdw.biz.details.goods.GoodsDetailsActivity;
import com.zenlavik.bdw.biz.details.source.SourceDetailActivity;
import com.zenlavik.bdw.tools.StringUtils;

import java.util.List;
import java.util.Locale;

public class ComplainListBean extends BaseListBean{

    public String title;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String uname;
        public String face;
        public String content;
        public String image;
        public String create_time;
        public String status;
        public String type_title;
        public String pid;
        public String model_type;
        public String title;
        public String user_id;
        public String account_type;
        public AttachBean attach;

        public static class AttachBean {

            /**
             * Gson fills snId from whichever of these keys the JSON carries, so one field covers
             * several kinds of target id.
             */
            @SerializedName(value = "snId",alternate = {"article_id","reply_id","id","trade_id","goods_id"})
            public String snId;

            public String user_id;
        }

        public String getCauseStr(){
            // A null type_title prints as the text "null".
            return String.format(Locale.getDefault(),"投诉原因：%1$s",type_title);
        }

        public String getStartId(){
                // Gives "" rather than null when attach is absent; it is null only if snId itself
                // is null.
                return attach!=null?attach.snId:"";
        }

        public void doStart(Context context){
            String startId = getStartId();
            int accountType=StringUtils.convert2Int(account_type);
            // A null model_type becomes "" because switching on a null String throws; it then
            // lands in the default branch.
            switch (model_type==null?"":model_type){
                case "goodsdetail"://商品详情
                    GoodsDetailsActivity.start(context, startId);
                    break;
                case "userinfodetail":
                    DetailsActivity.startByUserIdString(context, startId,accountType);
                    break;
                case "sourcedetail"://源头
                    SourceDetailActivity.start(context, startId, accountType,image);
                    break;
                default:
                    // The raw model_type, which may be null, is what reaches getDetailLabel here,
                    // not the "" used by the switch.
                    BaseDetailActivity.start(context, startId,
                            DetailTypes.getDetailLabel(model_type), accountType, image);
                    break;
            }
        }

    }
}
