/*
 * Makes each of six option rows a single-choice group, with this controller as the click listener
 * of every child. The constructor wires all rows and preselects the last child of each row.
 * onClick moves the selection within the clicked view's parent and posts EventBus messages chosen
 * by label text and by row. bindDetails sets selections from a GoodsEditDetails, and writeFlags
 * turns them into 0/1 values on the shared PublishGoodsBean; both address children 0 and 2 by
 * index, so each row needs at least three children.
 */
package com.zenlavik.bdw.biz.publish.goods;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavik.bdw.bean.goods.GoodsEditDetails;
import com.zenlavik.bdw.event.MessageEvent;

import de.greenrobot.event.EventBus;

class OptionGroupController implements View.OnClickListener {
	/**
	 * Owned by the caller and filled only through writeFlags; this class never reads it.
	 */
	private final PublishGoodsBean flags;

	private ViewGroup mianyiGroup;
	private ViewGroup huodongGroup;
	private ViewGroup yushouGroup;
	private ViewGroup pifaGroup;
	private ViewGroup snatchGroup;
	private ViewGroup xianhouGroup;

	OptionGroupController(ViewGroup mianyiGroup, ViewGroup huodongGroup, ViewGroup yushouGroup, ViewGroup pifaGroup, ViewGroup snatchGroup, ViewGroup xianhouGroup, PublishGoodsBean flags) {
		this.mianyiGroup = mianyiGroup;
		this.huodongGroup = huodongGroup;
		this.yushouGroup = yushouGroup;
		this.pifaGroup = pifaGroup;
		this.snatchGroup = snatchGroup;
		this.xianhouGroup = xianhouGroup;
		this.flags = flags;
		initGroup(mianyiGroup);
		initGroup(huodongGroup);
		initGroup(yushouGroup);
		initGroup(pifaGroup);
		initGroup(snatchGroup);
		initGroup(xianhouGroup);

	}

	/**
	 * 注册点击并默认选中最后一个选项
	 */
	private void initGroup(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			group.getChildAt(i).setOnClickListener(this);
			// With three children, index 2 ends up selected, which writeFlags reads as 0 for that
			// flag until the user picks another option.
			group.getChildAt(i).setSelected(i == group.getChildCount() - 1);
		}
	}
	public void selectFirstOption(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			group.getChildAt(i).setOnClickListener(this);
			// The count minus the count is 0, so only the child at index 0 is selected; this also
			// registers this listener again on every child.
			group.getChildAt(i).setSelected(i == group.getChildCount() - group.getChildCount());
		}
	}

	@Override
	public void onClick(View v) {
		// Selection is cleared on all siblings before the clicked view is set, which keeps exactly
		// one selected view per row.
		ViewGroup parent = (ViewGroup) v.getParent();
		for (int i = 0; i < parent.getChildCount(); i++) {
			parent.getChildAt(i).setSelected(false);
		}
		v.setSelected(true);
		// A TextView click posts the positive event for its label, and a negative event only for
		// the group it belongs to. Clicking "预售" posts 预售. The match is on the exact label text.
		if (v instanceof TextView) {
			if (((TextView) v).getText().toString().equals("抢购")) {
				EventBus.getDefault().post(new MessageEvent("抢购"));
			} else if (parent == snatchGroup) {
				EventBus.getDefault().post(new MessageEvent("不抢购"));
			}
			if (((TextView) v).getText().toString().equals("显示批发")) {
				EventBus.getDefault().post(new MessageEvent("显示批发"));
			} else if (parent == pifaGroup) {
				EventBus.getDefault().post(new MessageEvent("不显示批发"));
			}
			if (((TextView) v).getText().toString().equals("预售")) {
				EventBus.getDefault().post(new MessageEvent("预售"));
			} else if (parent == yushouGroup) {
				EventBus.getDefault().post(new MessageEvent("不预售"));
			}
		}
	}

	void writeFlags() {
		// Only mianyiGroup is checked for null; the other five rows are read unconditionally.
		if (mianyiGroup != null) {
			// 第三个子控件选中表示“否”
			flags.exemption = mianyiGroup.getChildAt(2).isSelected() ? 0 : 1;
			flags.promotion = huodongGroup.getChildAt(2).isSelected() ? 0 : 1;
			flags.presale = yushouGroup.getChildAt(2).isSelected() ? 0 : 1;
			flags.isXianhou = xianhouGroup.getChildAt(2).isSelected() ? 0 : 1;
			flags.isPifa = pifaGroup.getChildAt(2).isSelected() ? 0 : 1;
			flags.isSnatch = snatchGroup.getChildAt(2).isSelected() ? 0 : 1;
		}
	}

	/**
	 * 详情绑定标记
	 *
	 * @param goods 详情
	 */
	public void bindDetails(GoodsEditDetails goods) {
		// A value of 1 selects child 0 and anything else selects child 2; child 1 is not touched,
		// so it keeps any selection it had.
		boolean b = goods.mianyi == 1;
		mianyiGroup.getChildAt(0).setSelected(b);
		mianyiGroup.getChildAt(2).setSelected(!b);
		b = goods.huodong == 1;
		huodongGroup.getChildAt(0).setSelected(b);
		huodongGroup.getChildAt(2).setSelected(!b);
		b = goods.yushou == 1;
		yushouGroup.getChildAt(0).setSelected(b);
		yushouGroup.getChildAt(2).setSelected(!b);

		b = goods.is_pifa == 1;
		pifaGroup.getChildAt(0).setSelected(b);
		pifaGroup.getChildAt(2).setSelected(!b);
		b = goods.is_snatch == 1;
		snatchGroup.getChildAt(0).setSelected(b);
		snatchGroup.getChildAt(2).setSelected(!b);
		b = goods.is_xianhou == 1;
		xianhouGroup.getChildAt(0).setSelected(b);
		xianhouGroup.getChildAt(2).setSelected(!b);
	}
}
