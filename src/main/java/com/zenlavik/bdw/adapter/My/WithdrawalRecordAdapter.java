/*
 * Renders withdrawal records. Each row shows the amount with a 元 suffix, the bank followed by the
 * account name in parentheses, the account number, the date, and a status label. The label's text
 * and color follow the record's numeric status. The ad_my_withdrawal_record layout is inflated
 * only when no recycled view is passed in.
 */
package com.zenlavik.bdw.adapter.My;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.InflatingListAdapter;
import com.zenlavik.bdw.base.ViewFinder;
import com.zenlavik.bdw.bean.My.WithDrawalBean;

public class WithdrawalRecordAdapter extends InflatingListAdapter<WithDrawalBean> {

    private int type;

    public WithdrawalRecordAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.ad_my_withdrawal_record,null);
        }
        WithDrawalBean withDrawalBean = getItem(position);

        TextView tv_withdrawal_money = ViewFinder.findCachedView(convertView,R.id.tv_withdrawal_money);  //提现金额
        TextView tv_bank_and_name = ViewFinder.findCachedView(convertView,R.id.tv_bank_and_name);   //提现银行和姓名
        TextView tv_bank_account = ViewFinder.findCachedView(convertView,R.id.tv_bank_account);  // 提现银行账号
        TextView tv_status = ViewFinder.findCachedView(convertView,R.id.tv_status); // 状态类型
        TextView tv_date = ViewFinder.findCachedView(convertView,R.id.tv_date);  //日期

        // Concatenation turns whatever getWithDrawalMoney returns into text; an amount of 50 shows
        // as 50元.
        tv_withdrawal_money.setText(withDrawalBean.getWithDrawalMoney() + "元");
        // For bank "B" and account name "N" the line reads B(N).
        tv_bank_and_name.setText(withDrawalBean.getBank() + "(" + withDrawalBean.getAccountName() + ")");
        tv_bank_account.setText(withDrawalBean.getBankAccount());
        tv_date.setText(withDrawalBean.getDate());

        // The checks on getStatus() run in order. Status 0 shows 未审核 in textColor_333333, 1 shows
        // 已通过 in textColor_666666, and 2 shows 被拒绝 in themeColor.
        if (withDrawalBean.getStatus()==0){
            tv_status.setTextColor(context.getResources().getColor(R.color.textColor_333333));
            tv_status.setText("未审核");
        }else  if (withDrawalBean.getStatus()==1){
            tv_status.setTextColor(context.getResources().getColor(R.color.textColor_666666));
            tv_status.setText("已通过");
        }else  if (withDrawalBean.getStatus()==2){
            tv_status.setTextColor(context.getResources().getColor(R.color.themeColor));
            tv_status.setText("被拒绝");
        }


        return  convertView;
    }

}
