/*
 * Binds the views of the goods publishing screen to fields of a PublishGoodsActivity and routes
 * their clicks to its handler methods, extending the base activity's binding in the Butter Knife
 * pattern. The constructor lets the base class bind first. It then looks up every view by layout
 * id and assigns it to the activity field, and for clickable views it installs a debouncing
 * listener that calls the matching activity method. Each clickable view is also kept in a private
 * field so that unbind can detach its listener. unbind may run only once: it clears the activity's
 * fields, removes the listeners and then lets the base binding release its own.
 */
package com.zenlavik.bdw.biz.publish.goods;

import am.widget.shapeimageview.ShapeImageView;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.mvp.BasePublishActivity_ViewBinding;
import com.zenlavik.bdw.view.scrollview.ResizeScrollView;

/**
 * Constructed on the UI thread with the inflated content view as source; the activity fields it
 * writes must be visible within this package for these direct assignments to compile.
 */
public class PublishGoodsActivity_ViewBinding extends BasePublishActivity_ViewBinding {

	/**
	 * Cleared to null by unbind, which also serves as the marker that the bindings are gone.
	 */
	private PublishGoodsActivity target;

	@UiThread
	public PublishGoodsActivity_ViewBinding(final PublishGoodsActivity target, View source) {
		// The base binding runs first, so base-class views are in place before any of this class's
		// lookups.
		super(target, source);
		// Stored only for unbind; the listeners below capture the final constructor parameter
		// instead.
		this.target = target;


		// Each required lookup throws if the id is absent from the layout or the view is not of
		// the given type; the quoted text names the field in that error.
		target.ll_wblj = Utils.findRequiredViewAsType(source, R.id.wblj, "field 'll_wblj'",
				LinearLayout.class);

		target.ll_anma = Utils.findRequiredViewAsType(source, R.id.anma, "field 'll_anma'",
				LinearLayout.class);

		// Field and id names do not always match (ll_xianhou is found under is_xianhou_show, ll_pf
		// under ll_pifa, ll_sd under ll_snatch), so layout changes must be traced by id.
		target.ll_xianhou = Utils.findRequiredViewAsType(source, R.id.is_xianhou_show, "field 'll_xianhou'",
				LinearLayout.class);
		target.ll_jfsl = Utils.findRequiredViewAsType(source, R.id.jfsl, "field 'll_jfsl'",
				LinearLayout.class);
		// All ll_ rows are bound as LinearLayout; changing a row's layout element to another type
		// makes the cast in its lookup fail at bind time.
		target.ll_goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'll_goods_price'",
				LinearLayout.class);
		target.ll_pfjg = Utils.findRequiredViewAsType(source, R.id.pfjg, "field 'll_pfjg'",
				LinearLayout.class);
		target.ll_pfdx = Utils.findRequiredViewAsType(source, R.id.pfdx, "field 'll_pfdx'",
				LinearLayout.class);
		target.ll_spkc = Utils.findRequiredViewAsType(source, R.id.spkc, "field 'll_spkc'",
				LinearLayout.class);
		target.ll_spfl = Utils.findRequiredViewAsType(source, R.id.spfl, "field 'll_spfl'",
				LinearLayout.class);
		target.ll_zdlb = Utils.findRequiredViewAsType(source, R.id.zdlb, "field 'll_zdlb'",
				LinearLayout.class);
		target.ll_sx = Utils.findRequiredViewAsType(source, R.id.sx, "field 'll_sx'",
				LinearLayout.class);
		target.ll_ismy = Utils.findRequiredViewAsType(source, R.id.ismy, "field 'll_ismy'",
				LinearLayout.class);
		target.ll_hd = Utils.findRequiredViewAsType(source, R.id.hd, "field 'll_hd'",
				LinearLayout.class);
		target.ll_ys = Utils.findRequiredViewAsType(source, R.id.ys, "field 'll_ys'",
				LinearLayout.class);
		target.ll_bdbtc = Utils.findRequiredViewAsType(source, R.id.bdbtc, "field 'll_bdbtc'",
				LinearLayout.class);
		target.ll_tjzw = Utils.findRequiredViewAsType(source, R.id.tjzw, "field 'll_tjzw'",
				LinearLayout.class);
		target.ll_pf = Utils.findRequiredViewAsType(source, R.id.ll_pifa, "field 'll_pf'",
				LinearLayout.class);
		target.ll_sd = Utils.findRequiredViewAsType(source, R.id.ll_snatch, "field 'll_sd'",
				LinearLayout.class);
		target.ll_time = Utils.findRequiredViewAsType(source, R.id.out_time, "field 'll_time'",
				LinearLayout.class);
		target.ll_pfsx = Utils.findRequiredViewAsType(source, R.id.ll_pfsx, "field 'll_pfsx'",
				LinearLayout.class);


		target.bodyContainer = Utils.findRequiredViewAsType(source, R.id.apa_lyt_body_container, "field 'bodyContainer'",
				LinearLayout.class);
		target.tvBodyHint = Utils.findRequiredViewAsType(source, R.id.apa_tv_body_hint, "field 'tvBodyHint'",
				TextView.class);
		// scrollView is bound as ResizeScrollView, so the layout element must be that class or a
		// subclass of it.
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.apg_scrollview, "field 'scrollView'",
				ResizeScrollView.class);
		// One local is reused for every view that needs both a field and a listener; each view is
		// copied to its own private field before the next lookup overwrites the local.
		View view;
		// findRequiredView and castView are split here because the untyped view is needed both for
		// the cast field and for attaching the listener.
		view = Utils.findRequiredView(source, R.id.apg_btn_select_object, "field 'tvObject' and method 'onObjectClick'");
		target.tvObject = Utils.castView(view, R.id.apg_btn_select_object, "field 'tvObject'",
				TextView.class);
		// Kept so that unbind can remove this listener, which holds the activity through target.
		objectButton = view;
		// The debouncing listener drops clicks that arrive before the main thread re-enables
		// clicking after this one, so a quick double tap calls onObjectClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onObjectClick(p0);
			}
		});

		target.vgPropContainer = Utils.findRequiredViewAsType(source, R.id.apg_property_container, "field 'vgPropContainer'",
				LinearLayout.class);
		// The lookups are independent of each other, so their order only decides which missing
		// view is reported first.
		target.vg11 = Utils.findRequiredViewAsType(source, R.id.apg_container11, "field 'vg11'",
				LinearLayout.class);
		target.vg12 = Utils.findRequiredViewAsType(source, R.id.apg_container12, "field 'vg12'",
				LinearLayout.class);
		target.vg13 = Utils.findRequiredViewAsType(source, R.id.apg_container13, "field 'vg13'",
				LinearLayout.class);
		target.vgXh = Utils.findRequiredViewAsType(source, R.id.apg_container_xh, "field 'vgXh'",
				LinearLayout.class);
		target.vg14 = Utils.findRequiredViewAsType(source, R.id.apg_container14, "field 'vg14'",
				LinearLayout.class);
		target.vg15 = Utils.findRequiredViewAsType(source, R.id.apg_container15, "field 'vg15'",
				LinearLayout.class);
		// sdll is found under snatch_details and is a separate view from ll_sd, which is found
		// under ll_snatch.
		target.sdll = Utils.findRequiredViewAsType(source, R.id.snatch_details, "field 'sdll'",
				LinearLayout.class);
		// All three picture views call the same onPicSelectClick, which receives the clicked view
		// as p0 and must tell them apart from it.
		view = Utils.findRequiredView(source, R.id.ipt_iv_pic1, "field 'iptIvPic1' and method 'onPicSelectClick'");
		target.iptIvPic1 = Utils.castView(view, R.id.ipt_iv_pic1, "field 'iptIvPic1'",
				ShapeImageView.class);
		pic1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPicSelectClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ipt_iv_pic2, "field 'iptIvPic2' and method 'onPicSelectClick'");
		target.iptIvPic2 = Utils.castView(view, R.id.ipt_iv_pic2, "field 'iptIvPic2'",
				ShapeImageView.class);
		pic2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPicSelectClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ipt_iv_pic3, "field 'iptIvPic3' and method 'onPicSelectClick'");
		target.iptIvPic3 = Utils.castView(view, R.id.ipt_iv_pic3, "field 'iptIvPic3'",
				ShapeImageView.class);
		pic3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPicSelectClick(p0);
			}
		});
		// The input fields below are bound without listeners, so unbind only has to null them.
		target.edtTitleInput = Utils.findRequiredViewAsType(source, R.id.apg_edt_title_input, "field 'edtTitleInput'",
				EditText.class);
		target.edtVsValInput = Utils.findRequiredViewAsType(source, R.id.apg_edt_vsval_input, "field 'edtVsValInput'",
				EditText.class);
		target.edtMallPriceInput = Utils.findRequiredViewAsType(source, R.id.apg_edt_mall_price_input, "field 'edtMallPriceInput'",
				EditText.class);
		target.edtPifaInput = Utils.findRequiredViewAsType(source, R.id.apg_edt_pifa_price_input, "field 'edtPifaInput'",
				EditText.class);
		target.edtNumInput = Utils.findRequiredViewAsType(source, R.id.apg_edt_num_input, "field 'edtNumInput'",
				EditText.class);
		target.edtPresellPriceInput = Utils.findRequiredViewAsType(source, R.id.apg_edt_presell_price_input, "field 'edtPresellPriceInput'",
				EditText.class);
		target.edtBdbPriceInput = Utils.findRequiredViewAsType(source, R.id.apg_edt_bdb_price_input, "field 'edtBdbPriceInput'",
				EditText.class);
		// tvXhTitle and tvIntegralTitle are plain TextViews with no listener, unlike the date and
		// category TextViews below.
		target.tvXhTitle = Utils.findRequiredViewAsType(source, R.id.apg_tv_xh_title, "field 'tvXhTitle'",
				TextView.class);
		target.tvIntegralTitle = Utils.findRequiredViewAsType(source, R.id.apg_tv_integral_title, "field 'tvIntegralTitle'",
				TextView.class);
		target.edtIntegralInput = Utils.findRequiredViewAsType(source, R.id.apg_edt_integral_input, "field 'edtIntegralInput'",
				EditText.class);
		target.edtExtraUrl = Utils.findRequiredViewAsType(source, R.id.apg_edt_extraurl_input, "field 'edtExtraUrl'",
				EditText.class);
		target.edtSnaPrice = Utils.findRequiredViewAsType(source, R.id.apg_edt_price, "field 'edtSnaPrice'",
				EditText.class);
		// Both date buttons here call the activity's general onClick with the clicked view, while
		// the end-date button further down has its own onEndDateClick handler.
		view = Utils.findRequiredView(source, R.id.apg_btn_select_start_sdate, "field 'tv_start_sdate' and method 'onClick'");
		target.tv_start_sdate = Utils.castView(view, R.id.apg_btn_select_start_sdate, "field 'tv_start_sdate'",
				TextView.class);
		startDateButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// tv_end_date (apg_btn_select_over_date) and tvEndDate (apg_btn_select_end_date) are
		// different views with different handlers.
		view = Utils.findRequiredView(source, R.id.apg_btn_select_over_date, "field 'tv_end_date' and method 'onClick'");
		target.tv_end_date = Utils.castView(view, R.id.apg_btn_select_over_date, "field 'tv_end_date'",
				TextView.class);
		overDateButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// vgPhotos is typed only as ViewGroup, so any container type in the layout is accepted.
		target.vgPhotos = Utils.findRequiredViewAsType(source, R.id.apg_llyt_photos, "field 'vgPhotos'",
				ViewGroup.class);

		// The three category buttons share onCateClick and are told apart by the view passed in.
		view = Utils.findRequiredView(source, R.id.apg_btn_select_cate1, "field 'tvCate1' and method 'onCateClick'");
		target.tvCate1 = Utils.castView(view, R.id.apg_btn_select_cate1, "field 'tvCate1'",
				TextView.class);
		cate1Button = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCateClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.apg_btn_select_cate2, "field 'tvCate2' and method 'onCateClick'");
		target.tvCate2 = Utils.castView(view, R.id.apg_btn_select_cate2, "field 'tvCate2'",
				TextView.class);
		cate2Button = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCateClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.apg_btn_select_cate3, "field 'tvCate3' and method 'onCateClick'");
		target.tvCate3 = Utils.castView(view, R.id.apg_btn_select_cate3, "field 'tvCate3'",
				TextView.class);
		cate3Button = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCateClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.apg_btn_select_custom_type, "field 'tvCustomCate' and method 'onCustomTypeClick'");
		target.tvCustomCate = Utils.castView(view, R.id.apg_btn_select_custom_type, "field 'tvCustomCate'",
				TextView.class);
		customCateButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCustomTypeClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.apg_btn_select_end_date, "field 'tvEndDate' and method 'onEndDateClick'");
		target.tvEndDate = Utils.castView(view, R.id.apg_btn_select_end_date, "field 'tvEndDate'",
				TextView.class);
		endDateButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onEndDateClick(p0);
			}
		});
		// create_type has no activity field; only its listener is bound, so this view is kept here
		// solely for unbind.
		view = Utils.findRequiredView(source, R.id.create_type, "method 'onCreateType'");
		createTypeButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCreateType(p0);
			}
		});
		// The six add buttons (text, pic, voice, video, vote, link) all call onAddClick, which
		// must branch on the id of the view it receives.
		view = Utils.findRequiredView(source, R.id.apa_btn_add_text, "method 'onAddClick'");
		addTextButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAddClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.apa_btn_add_pic, "method 'onAddClick'");
		addPicButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAddClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.apa_btn_add_voice, "method 'onAddClick'");
		addVoiceButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAddClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.apa_btn_add_video, "method 'onAddClick'");
		addVideoButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAddClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.apa_btn_add_vote, "method 'onAddClick'");
		addVoteButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAddClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.apa_btn_add_link, "method 'onAddClick'");
		addLinkButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAddClick(p0);
			}
		});
		// onSubmit takes no argument, so the clicked view is dropped.
		view = Utils.findRequiredView(source, R.id.apg_btn_submit, "method 'onSubmit'");
		submitButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSubmit();
			}
		});
	}

	/**
	 * Each field holds a clickable view from the constructor until unbind clears it; the
	 * constructor sets all of them, so unbind calls them without null checks.
	 */
	private View objectButton;
	private View pic1View;
	private View pic2View;
	private View pic3View;
	private View startDateButton;
	private View overDateButton;
	private View cate1Button;
	private View cate2Button;
	private View cate3Button;
	private View customCateButton;
	private View endDateButton;
	private View createTypeButton;
	private View addTextButton;
	private View addPicButton;
	private View addVoiceButton;
	private View addVideoButton;
	private View addVoteButton;
	private View addLinkButton;
	private View submitButton;

	@Override
	public void unbind() {
		// Copied to a local first so that the field can be cleared before the activity's fields
		// are nulled.
		PublishGoodsActivity target = this.target;
		// A second unbind on the same binding throws here instead of touching the already cleared
		// views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before the field nulling means that an exception partway through still
		// leaves this binding marked as cleared.
		this.target = null;

		// Nulling the activity's fields lets the views be collected even while the activity object
		// lives on.
		target.ll_wblj = null;
		target.ll_anma = null;
		target.ll_xianhou = null;
		target.ll_jfsl = null;
		target.ll_goods_price = null;
		target.ll_pfjg = null;
		target.ll_pfdx = null;
		target.ll_spkc = null;
		target.ll_spfl = null;
		target.ll_zdlb = null;
		target.ll_sx = null;
		target.ll_ismy = null;
		target.ll_hd = null;
		target.ll_ys = null;
		target.ll_bdbtc = null;
		target.ll_tjzw = null;
		target.ll_pf = null;
		target.ll_sd = null;
		target.ll_time = null;
		target.ll_pfsx = null;
		target.bodyContainer = null;
		target.tvBodyHint = null;
		target.scrollView = null;
		target.tvObject = null;
		target.vgPropContainer = null;
		target.vg11 = null;
		target.vg12 = null;
		target.vg13 = null;
		target.vgXh = null;
		target.vg14 = null;
		target.vg15 = null;
		target.sdll = null;
		target.iptIvPic1 = null;
		target.iptIvPic2 = null;
		target.iptIvPic3 = null;
		target.edtTitleInput = null;
		target.edtVsValInput = null;
		target.edtMallPriceInput = null;
		target.edtPifaInput = null;
		target.edtNumInput = null;
		target.edtPresellPriceInput = null;
		target.edtBdbPriceInput = null;
		target.tvXhTitle = null;
		target.tvIntegralTitle = null;
		target.edtIntegralInput = null;
		target.edtExtraUrl = null;
		target.edtSnaPrice = null;
		target.tv_start_sdate = null;
		target.tv_end_date = null;
		target.vgPhotos = null;
		target.tvCate1 = null;
		target.tvCate2 = null;
		target.tvCate3 = null;
		target.tvCustomCate = null;
		target.tvEndDate = null;

		// Removing the listeners breaks the link from each view back to the activity held by the
		// anonymous listener classes.
		objectButton.setOnClickListener(null);
		objectButton = null;
		pic1View.setOnClickListener(null);
		pic1View = null;
		pic2View.setOnClickListener(null);
		pic2View = null;
		pic3View.setOnClickListener(null);
		pic3View = null;
		startDateButton.setOnClickListener(null);
		startDateButton = null;
		overDateButton.setOnClickListener(null);
		overDateButton = null;
		cate1Button.setOnClickListener(null);
		cate1Button = null;
		cate2Button.setOnClickListener(null);
		cate2Button = null;
		cate3Button.setOnClickListener(null);
		cate3Button = null;
		customCateButton.setOnClickListener(null);
		customCateButton = null;
		endDateButton.setOnClickListener(null);
		endDateButton = null;
		createTypeButton.setOnClickListener(null);
		createTypeButton = null;
		addTextButton.setOnClickListener(null);
		addTextButton = null;
		addPicButton.setOnClickListener(null);
		addPicButton = null;
		addVoiceButton.setOnClickListener(null);
		addVoiceButton = null;
		addVideoButton.setOnClickListener(null);
		addVideoButton = null;
		addVoteButton.setOnClickListener(null);
		addVoteButton = null;
		addLinkButton.setOnClickListener(null);
		addLinkButton = null;
		submitButton.setOnClickListener(null);
		submitButton = null;


		// The base binding is released last, after this class has cleared its own fields and
		// listeners.
		super.unbind();
	}
}
