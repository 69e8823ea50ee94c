/*
 * Models a page of past orders and turns each order's raw fields into display text and status
 * checks. Each DataBean holds one order with its address, goods rows and logistics. Its getters
 * build labelled strings with String.format under the default locale. The numeric status code
 * drives both the is-checks and the status label, while account_type, parsed through BaseApp,
 * switches labels, pay button text and shop icon between a personal and a shop variant. Two orders
 * are equal when order_id and no match, so collections treat copies of one order as one item.
 */
package com.zenlavik.bdw.bean.order;

import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.BaseListBean;
import com.zenlavik.bdw.tools.StringUtils;

import java.util.List;
import java.util.Locale;

public class HistoryOrderBean extends BaseListBean {

    public List<DataBean> data;

    public static class DataBean {

        public String order_id;
        public String no;
        public String user_id;
        public String total_price;
        public String create_time;
        public String sure_send_time;
        public int pay_photo;
        /**
         * Order state code: 0 awaiting payment, 1 awaiting shipment, 2 shipped, 3 being delivered,
         * 4 finished. Any other value gives no label, and getOrderStatusStr returns null for it.
         */
        public int status;
        public String trade_type;
        public String number;
        public AddressBean orderAddr;
        public List<OrderGoodsBean> orderGoods;
        /**
         * getTotalPrice parses this with Float.valueOf, so it must hold numeric text; null or
         * non-numeric text throws.
         */
        public String need_pay;
        /**
         * Read through StringUtils.convert2Int; only a result of exactly 1 counts as commented.
         */
        public String is_dianping;
        /**
         * Parsed with BaseApp.parseIntOrOne, then tested with BaseApp.isSpecialAccountType to pick
         * the personal variant.
         */
        public String account_type;
        public LogisticsBean logistics;
        public String pay_style;
        public String pid;
        public String send_time;
        public String shop_id;
        public String shop_name;

        /**
         * Compares only order_id and no, each null-safe, so two null values match; hashCode uses
         * the same two fields to stay consistent with this.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;

            DataBean dataBean = (DataBean) obj;

            if (order_id != null ? !order_id.equals(dataBean.order_id) : dataBean.order_id != null)
                return false;
            return no != null ? no.equals(dataBean.no) : dataBean.no == null;
        }

        @Override
        public int hashCode() {
            // Uses the usual 31-multiplier combination, where a null field adds 0; for example,
            // both fields null give a hash of 0.
            int result = order_id != null ? order_id.hashCode() : 0;
            result = 31 * result + (no != null ? no.hashCode() : 0);
            return result;
        }

        public String getContactsStr() {
            // Returns null when there is no address, so callers can tell it apart from a present
            // address whose null name formats as the text null.
            return orderAddr == null ? null : String.format(Locale.getDefault(), "买家姓名：%1$s", orderAddr.name);
        }

        public String getAddressStr() {
            return orderAddr == null ? null : String.format(Locale.getDefault(), "收货地址：%1$s", orderAddr.address);
        }

        public String getOrderNoStr() {
            return String.format(Locale.getDefault(), "订单编号:%1$s", no);
        }

        public String getCreateTimeStr() {
            return String.format(Locale.getDefault(), "下单时间:%1$s", create_time);
        }

        public String getSendTimeStr() {
            return String.format(Locale.getDefault(), "发货时间:%1$s", sure_send_time);
        }

        /**
         * Each status check tests one exact code, so a code outside 0 to 4 makes every check
         * false.
         */
        public boolean isWaitPay() {
            return status == 0;
        }

        public boolean isWaitDeliver() {
            return status == 1;
        }

        public boolean hasDelivered() {
            return status == 2;
        }

        public boolean isDelivering() {
            return status == 3;
        }

        public boolean isFinish() {
            return status == 4;
        }

        /**
         * Shown for every finished order whether or not a comment exists; hasCommented only
         * changes the button label.
         */
        public boolean isShowCommentButton() {
            return isFinish();
        }

        public boolean hasCommented() {
            return StringUtils.convert2Int(is_dianping) == 1;
        }

        public String getCommentStr() {
            return hasCommented() ? "已评价" : "评价";
        }

        public String getOrderStatusStr() {
            String status;
            // Code 0 depends on the account type, the other known codes map to fixed labels, and
            // unknown codes give null.
            switch (this.status) {
                case 0:
                    // An unpaid personal order reads as cash on delivery instead of awaiting
                    // payment.
                    status = getPaymentStatusStr();
                    break;
                case 1:
                    status = "待发货";
                    break;
                case 2:
                    status = "已发货";
                    break;
                case 3:
                    status = "正在配送";
                    break;
                case 4:
                    status = "完成交易";
                    break;
                default:
                    status = null;
                    break;
            }
            return status;
        }

        public int getGoodsCount() {
            return orderGoods != null ? orderGoods.size() : 0;
        }

        public String getTotalPrice() {
            // number is printed as stored text and need_pay is rounded to two decimals; for
            // example, number 3 with need_pay 12.5 shows 3 items and 12.50, with tabs spacing the
            // parts.
            return String.format(Locale.getDefault(), "共%1$s件商品\t\t合计:\t¥\t%2$.2f", number, Float.valueOf(need_pay));
        }

        public boolean isPersonal() {
            // The same test picks the pay button text, the unpaid label and the shop icon.
            return BaseApp.isSpecialAccountType(BaseApp.parseIntOrOne(account_type));
        }

        public String getBtnPayStr() {
            return isPersonal() ? "个人付款" : "去付款";
        }

        private String getPaymentStatusStr() {
            return isPersonal() ? "货到付款" : "待付款";
        }

        public void setShopIcon(TextView view) {
            // Sets the left drawable by isPersonal and a fixed right drawable; 0 leaves top and
            // bottom without a drawable.
            view.setCompoundDrawablesWithIntrinsicBounds(isPersonal() ? R.drawable.ic_personal : R.drawable.ic_shop, 0,
                    R.drawable.gl_jt, 0);
        }

        /**
         * Receiving address of an order. Unlike the outer getters, these assume the bean exists
         * and print a null field as null.
         */
        public static class AddressBean {

            public String id;
            public String oid;
            public String name;
            public String mobile;
            public String address;
            public String user_id;


            public String getContactsStr() {
                return String.format(Locale.getDefault(), "收件人：%1$s", name);
            }

            public String getPhoneStr() {
                return String.format(Locale.getDefault(), "电话：%1$s", mobile);
            }

            public String getAddressStr() {
                return String.format(Locale.getDefault(), "地址：%1$s", address);
            }
        }

        /**
         * One goods row of a past order, with price text and integral use.
         */
        public static class OrderGoodsBean {

            public String id;
            public String shop_id;
            public String order_id;
            public String goods_id;
            public String price;
            public String name;
            public int num;
            public String integral;
            public String coin;
            public String photo;
            public String total_price;

            public String getPrice() {
                // price must be numeric text; for example, 8.5 formats as ¥ 8.50.
                return String.format(Locale.getDefault(), "¥ %1$.2f", Float.valueOf(price));
            }

            public String getInfoStr() {
                // A line appears only when integral converts to a positive number; coin is printed
                // as stored, without rounding.
                return StringUtils.convert2Int(integral) > 0 ? String.format(Locale.getDefault(), "积分抵消 ¥ %1$s", coin) : null;
            }

            public String getNumStr() {
                // For example, num 2 gives x 2.
                return String.format(Locale.getDefault(), "x %1$d", num);
            }
        }
        /**
         * Shipping record of an order, with labelled getters for carrier name and tracking number.
         */
        public static class LogisticsBean {
            public String id;
            public String oid;
            public String name;
            public String no;
            public String create_time;

            public String getLogisticsNoStr() {
                return String.format(Locale.getDefault(), "物流单号：%1$s", no);
            }

            public String getLogisticsNameStr() {
                return String.format(Locale.getDefault(), "物流名称：%1$s", name);
            }
        }

    }
}
