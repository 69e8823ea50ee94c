/*
 * Base activity that fills a shared profile header with the signed-in user's data and wires its
 * click targets. onCreate takes userInfo from globalTools and binds the header with id
 * layout_top_title only when a user is present. onResume fetches userInfo again and reloads the
 * avatar into avatarView, which is captured during binding. Every click handler reads the userInfo
 * field at click time, so it sees the copy most recently fetched by onCreate or onResume. Several
 * targets open only after real-name approval, and otherwise show a message.
 */
package com.zenlavik.bdw.activity.My;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.MemberActivity;
import com.zenlavik.bdw.activity.RegisterSecondActivity;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.h5.WebActivity;
import com.zenlavik.bdw.scan.QrScanResultActivity;
import com.zenlavik.bdw.tools.GlideUtil;

public abstract class BaseTopTitleActivity extends BaseActivity {

	/**
	 * Shared with subclasses. It is replaced in onCreate and on every onResume, and it may be null
	 * when globalTools has no user.
	 */
	protected UserInfoBean userInfo;
	private ImageView avatarView;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// bindTopTitle reads userInfo without a null check, so it runs only when userInfo is non-null.
		userInfo = globalTools.getUserInfo();
		if (userInfo != null) {
			bindTopTitle(R.id.layout_top_title);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// userInfo is read again on every resume so the avatar shows any change. avatarView stays
		// null until bindTopTitle has found the header.
		userInfo = globalTools.getUserInfo();
		if (userInfo != null) {
			if (avatarView != null)
				GlideUtil.loadImage(avatarView, userInfo.getFace());
		}
	}

	/**
	 * Looks up the header container by id and returns it. When the id is not in the layout, it
	 * returns null and binds nothing. When the container exists, every child id used below must
	 * exist too, because the child views are used without null checks. userInfo must be non-null.
	 * Only the avatar is refreshed later by onResume; the nickname, integral, rank name and space
	 * texts stay as set here.
	 */
	public LinearLayout bindTopTitle(@IdRes int layoutId) {

		LinearLayout linearLayout = (LinearLayout) this.findViewById(layoutId);
		if (linearLayout != null) {
			LinearLayout layout_avatar = (LinearLayout) linearLayout.findViewById(R.id.layout_avatar);
			avatarView = (ImageView) linearLayout.findViewById(R.id.iv_my_user_avatar);
			TextView tv_nickname = (TextView) linearLayout.findViewById(R.id.tv_nickname);
			TextView tv_tip_nickname = (TextView) linearLayout.findViewById(R.id.tv_tip_nickname);
			LinearLayout layout_join_bdb = (LinearLayout) linearLayout.findViewById(R.id.layout_join_bdb);
			LinearLayout layout_real_name_authentication = (LinearLayout) linearLayout.findViewById(R.id.layout_real_name_authentication);
			ImageView img_my_erweima = (ImageView) linearLayout.findViewById(R.id.img_my_erweima);
			RelativeLayout rl_my_integral = (RelativeLayout) linearLayout.findViewById(R.id.rl_my_integral);
			TextView tv_my_sec_integral = (TextView) linearLayout.findViewById(R.id.tv_my_sec_integral);
			ImageView iv_isVip = (ImageView) linearLayout.findViewById(R.id.iv_isVip);
			ImageView iv_vip = (ImageView) linearLayout.findViewById(R.id.iv_vip);

			tv_nickname.setText(userInfo.getNickname());
			tv_my_sec_integral.setText(userInfo.getIntegral());
			tv_tip_nickname.setText(userInfo.getRankName());

			layout_avatar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					openPersonalSpace();
				}
			});

			//会员二维码
			img_my_erweima.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The business card opens only when isAgreeRealName is true.
					if (userInfo.isAgreeRealName()) {
						//如已实名认证，则直接打开会员名片
						globalTools.startIntentActivity(activity, MyBusinessCardActivity.class, null);
					} else {
						showMessage2("请先通过实名认证");
					}

				}
			});

			layout_join_bdb.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (userInfo.isAgreeRealName()) {
						// Opens different screens for different rank levels. A rank level of -2 or
						// 0 opens WebActivity with a bundle holding codedContent and type 1. A
						// rank level of -1 opens the auth review screen. Any other level, for
						// example 3, does nothing.
						if (Integer.valueOf(userInfo.getRank_level()) == -2 || Integer.valueOf(userInfo.getRank_level()) == 0) {
							Bundle bundle = new Bundle();
							bundle.putString("codedContent", "http://agreement.example/protocol.txt");
							bundle.putInt("type", 1);
							globalTools.startIntentActivity(activity, WebActivity.class, bundle);

						} else if (Integer.valueOf(userInfo.getRank_level()) == -1) {
							QrScanResultActivity.startAuthReview(activity);
						}
					} else {
						showMessage2("请先通过实名认证");
					}
				}
			});

			//实名认证
			layout_real_name_authentication.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Follows the same value pattern as the rank check, but with no real-name
					// gate. A value of -2 or 0 opens RegisterSecondActivity, -1 opens the auth
					// review, and any other value is ignored.
					if (userInfo.getIs_degree_license() == -2 || userInfo.getIs_degree_license() == 0) {
						globalTools.startIntentActivity(activity, RegisterSecondActivity.class, null);
					} else if (userInfo.getIs_degree_license() == -1) {
						QrScanResultActivity.startAuthReview(activity);
					}
				}
			});

			//积分明细
			rl_my_integral.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					globalTools.startIntentActivity(activity, CheckIntegralActivity.class, null);
				}
			});

			TextView tv_space_total = (TextView) linearLayout.findViewById(R.id.tv_space_total);
			TextView tv_space_last = (TextView) linearLayout.findViewById(R.id.tv_space_last);
			tv_space_total.setText(userInfo.getSpace_size());
			tv_space_last.setText(userInfo.getRemainSpaceSize());
			// The VIP mark shows only when is_vip is exactly 1. Any other value hides it with
			// GONE, so it takes no space in the layout.
			linearLayout.findViewById(R.id.iv_isVip).setVisibility(userInfo.getIs_vip() == 1 ? View.VISIBLE : View.GONE);
			linearLayout.findViewById(R.id.layout_vip).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (userInfo.isAgreeRealName()) {
						// The VIP row passes 1 and the space row below passes 2 to
						// MemberActivity.start. Both rows are gated on real-name approval.
						MemberActivity.start(v.getContext(), 1);

					} else {
						showMessage2("请先通过实名认证");
					}
				}
			});
			linearLayout.findViewById(R.id.layout_space).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (userInfo.isAgreeRealName()) {
						MemberActivity.start(v.getContext(), 2);
					} else {
						showMessage2("请先通过实名认证");
					}
				}
			});
		}
		return linearLayout;
	}


}
