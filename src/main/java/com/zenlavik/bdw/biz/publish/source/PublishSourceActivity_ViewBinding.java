/*
 * Connects PublishSourceActivity's view fields and click handlers to the views in its inflated
 * layout, and later releases them. The constructor first lets the base binding set up its own
 * views. It then looks up each id in source, casts the view and stores it on the target, and
 * attaches debounced click listeners that call the target's handler methods. Views that only carry
 * a listener are kept in private fields so that unbind can detach those listeners. unbind clears
 * the target's fields, drops the listeners and then hands over to the base class, and it can
 * succeed only once per binding.
 */
package com.zenlavik.bdw.biz.publish.source;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.mvp.BasePublishActivity_ViewBinding;
import com.zenlavik.bdw.view.scrollview.ResizeScrollView;

public class PublishSourceActivity_ViewBinding extends BasePublishActivity_ViewBinding {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it; unbind treats null as
   * the sign that the binding was already released.
   */
  private PublishSourceActivity target;

  /**
   * Each of these holds a view that received a click listener, so that unbind can set its listener
   * back to null. Several of them (select area, the six add buttons, table add and delete, submit)
   * are not stored on the target at all and are kept only for this.
   */
  private View apaBtnTableView;
  private View apaBtnThreeView;
  private View apaBtnSingleBigView;
  private View ipsIvPic1View;
  private View ipsbIvPic1View;
  private View iptIvPic1View;
  private View iptIvPic2View;
  private View iptIvPic3View;
  private View apaBtnSelectArticleTypeView;
  private View tvObjectView;
  private View selectAreaView;
  private View addTextView;
  private View addPicView;
  private View addVoiceView;
  private View addVideoView;
  private View addVoteView;
  private View addLinkView;
  private View tableAddView;
  private View tableDeleteView;
  private View submitView;

  /**
   * Runs on the main thread, as the annotation states, because it touches views. Every lookup here
   * is required. If an id is absent from source, or a view is not of the stated type, the
   * ButterKnife helper throws IllegalStateException, and the message includes the quoted field or
   * method description. A layout change that drops or retypes one of these views therefore fails
   * here at bind time.
   */
  @UiThread
  public PublishSourceActivity_ViewBinding(PublishSourceActivity target, View source) {
    // The base binding is built first, so the views it binds are already set on the target before
    // this subclass adds its own. unbind reverses this order.
    super(target, source);

    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.apa_scrollview, "field 'scrollView'", ResizeScrollView.class);
    // The three top tabs share one handler, onTopTabClick, which receives the clicked view and can
    // use it to tell them apart. The picture slots, add buttons and table buttons below follow the
    // same pattern.
    view = Utils.findRequiredView(source, R.id.apa_btn_table, "field 'apaBtnTable' and method 'onTopTabClick'");
    target.apaBtnTable = Utils.castView(view, R.id.apa_btn_table, "field 'apaBtnTable'", TextView.class);
    apaBtnTableView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // released, so a quick double tap calls the handler once. The anonymous listener holds a
    // reference to target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apa_btn_three, "field 'apaBtnThree' and method 'onTopTabClick'");
    target.apaBtnThree = Utils.castView(view, R.id.apa_btn_three, "field 'apaBtnThree'", TextView.class);
    apaBtnThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apa_btn_single_big, "field 'apaBtnSingleBig' and method 'onTopTabClick'");
    target.apaBtnSingleBig = Utils.castView(view, R.id.apa_btn_single_big, "field 'apaBtnSingleBig'", TextView.class);
    apaBtnSingleBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopTabClick(v);
      }
    });
    // Plain field bindings with no listener; each view is only looked up and cast.
    target.singleContainer = Utils.findRequiredViewAsType(source, R.id.include_publish_single_container, "field 'singleContainer'", LinearLayout.class);
    target.threeContainer = Utils.findRequiredViewAsType(source, R.id.include_publish_three_container, "field 'threeContainer'", LinearLayout.class);
    target.singleBigContainer = Utils.findRequiredViewAsType(source, R.id.include_publish_single_big_container, "field 'singleBigContainer'", FrameLayout.class);
    target.edtTitleInput = Utils.findRequiredViewAsType(source, R.id.apa_edt_title_input, "field 'edtTitleInput'", EditText.class);
    target.edtIntroInput = Utils.findRequiredViewAsType(source, R.id.apa_edt_intro_input, "field 'edtIntroInput'", EditText.class);
    // Five picture slots across the three container layouts all call onPicSelectClick and pass the
    // tapped view.
    view = Utils.findRequiredView(source, R.id.ips_iv_pic1, "field 'ipsIvPic1' and method 'onPicSelectClick'");
    target.ipsIvPic1 = Utils.castView(view, R.id.ips_iv_pic1, "field 'ipsIvPic1'", ImageView.class);
    ipsIvPic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPicSelectClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ipsb_iv_pic1, "field 'ipsbIvPic1' and method 'onPicSelectClick'");
    target.ipsbIvPic1 = Utils.castView(view, R.id.ipsb_iv_pic1, "field 'ipsbIvPic1'", ImageView.class);
    ipsbIvPic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPicSelectClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ipt_iv_pic1, "field 'iptIvPic1' and method 'onPicSelectClick'");
    target.iptIvPic1 = Utils.castView(view, R.id.ipt_iv_pic1, "field 'iptIvPic1'", ImageView.class);
    iptIvPic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPicSelectClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ipt_iv_pic2, "field 'iptIvPic2' and method 'onPicSelectClick'");
    target.iptIvPic2 = Utils.castView(view, R.id.ipt_iv_pic2, "field 'iptIvPic2'", ImageView.class);
    iptIvPic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPicSelectClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ipt_iv_pic3, "field 'iptIvPic3' and method 'onPicSelectClick'");
    target.iptIvPic3 = Utils.castView(view, R.id.ipt_iv_pic3, "field 'iptIvPic3'", ImageView.class);
    iptIvPic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPicSelectClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apa_btn_select_article_type, "field 'apaBtnSelectArticleType' and method 'onSelectArticleClick'");
    target.apaBtnSelectArticleType = Utils.castView(view, R.id.apa_btn_select_article_type, "field 'apaBtnSelectArticleType'", TextView.class);
    apaBtnSelectArticleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectArticleClick(v);
      }
    });
    target.apaBtnSelectArticleTypeTitle = Utils.findRequiredViewAsType(source, R.id.apa_btn_select_article_type_title, "field 'apaBtnSelectArticleTypeTitle'", TextView.class);
    target.tvBodyHint = Utils.findRequiredViewAsType(source, R.id.apa_tv_body_hint, "field 'tvBodyHint'", TextView.class);
    target.bodyContainer = Utils.findRequiredViewAsType(source, R.id.apa_lyt_body_container, "field 'bodyContainer'", LinearLayout.class);
    target.tableContainer = Utils.findRequiredViewAsType(source, R.id.apa_llyt_table, "field 'tableContainer'", LinearLayout.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.apa_tv_step_2, "field 'tvStep2'", TextView.class);
    target.tvStep3Title = Utils.findRequiredViewAsType(source, R.id.apa_tv_step_3_title, "field 'tvStep3Title'", TextView.class);
    target.tvStep7Title = Utils.findRequiredViewAsType(source, R.id.apa_btn_step_7_title, "field 'tvStep7Title'", TextView.class);
    // vContent is stored as a plain View, so no type check is made beyond the lookup.
    target.vContent = Utils.findRequiredView(source, R.id.apa_llyt_content, "field 'vContent'");
    // The view is stored on the target as tvObject even though its id is apa_btn_select_object; a
    // click calls onObjectClick.
    view = Utils.findRequiredView(source, R.id.apa_btn_select_object, "field 'tvObject' and method 'onObjectClick'");
    target.tvObject = Utils.castView(view, R.id.apa_btn_select_object, "field 'tvObject'", TextView.class);
    tvObjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onObjectClick(v);
      }
    });
    target.selectedCityList = Utils.findRequiredViewAsType(source, R.id.apa_selected_city_list, "field 'selectedCityList'", RecyclerView.class);
    // From here on, views are bound only for their click. findRequiredView is used without
    // castView, and nothing is written to the target. onAreaClick takes no argument, so the
    // clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.apa_btn_select_area, "method 'onAreaClick'");
    selectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAreaClick();
      }
    });
    // Six add buttons (text, picture, voice, video, vote, link) all call onAddClick with the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.apa_btn_add_text, "method 'onAddClick'");
    addTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apa_btn_add_pic, "method 'onAddClick'");
    addPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apa_btn_add_voice, "method 'onAddClick'");
    addVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apa_btn_add_video, "method 'onAddClick'");
    addVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apa_btn_add_vote, "method 'onAddClick'");
    addVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apa_btn_add_link, "method 'onAddClick'");
    addLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClick(v);
      }
    });
    // The table add and delete buttons both call onTableBottomClick.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onTableBottomClick'");
    tableAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTableBottomClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onTableBottomClick'");
    tableDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTableBottomClick(v);
      }
    });
    // Like onAreaClick, onSubmit is called without the view.
    view = Utils.findRequiredView(source, R.id.apa_btn_submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
  }

  /**
   * Releases everything the constructor set up. A second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  public void unbind() {
    PublishSourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated call fails at the check above instead
    // of touching fields that were already cleared.
    this.target = null;

    // Nulling the target's view fields stops the activity from holding these views after unbind.
    // Any code that reads these fields afterwards gets null.
    target.scrollView = null;
    target.apaBtnTable = null;
    target.apaBtnThree = null;
    target.apaBtnSingleBig = null;
    target.singleContainer = null;
    target.threeContainer = null;
    target.singleBigContainer = null;
    target.edtTitleInput = null;
    target.edtIntroInput = null;
    target.ipsIvPic1 = null;
    target.ipsbIvPic1 = null;
    target.iptIvPic1 = null;
    target.iptIvPic2 = null;
    target.iptIvPic3 = null;
    target.apaBtnSelectArticleType = null;
    target.apaBtnSelectArticleTypeTitle = null;
    target.tvBodyHint = null;
    target.bodyContainer = null;
    target.tableContainer = null;
    target.tvStep2 = null;
    target.tvStep3Title = null;
    target.tvStep7Title = null;
    target.vContent = null;
    target.tvObject = null;
    target.selectedCityList = null;

    // Removing each listener breaks the chain from view to listener to activity, and the stored
    // view is then dropped as well. These fields cannot be null here, because the constructor
    // either sets every one of them or throws.
    apaBtnTableView.setOnClickListener(null);
    apaBtnTableView = null;
    apaBtnThreeView.setOnClickListener(null);
    apaBtnThreeView = null;
    apaBtnSingleBigView.setOnClickListener(null);
    apaBtnSingleBigView = null;
    ipsIvPic1View.setOnClickListener(null);
    ipsIvPic1View = null;
    ipsbIvPic1View.setOnClickListener(null);
    ipsbIvPic1View = null;
    iptIvPic1View.setOnClickListener(null);
    iptIvPic1View = null;
    iptIvPic2View.setOnClickListener(null);
    iptIvPic2View = null;
    iptIvPic3View.setOnClickListener(null);
    iptIvPic3View = null;
    apaBtnSelectArticleTypeView.setOnClickListener(null);
    apaBtnSelectArticleTypeView = null;
    tvObjectView.setOnClickListener(null);
    tvObjectView = null;
    selectAreaView.setOnClickListener(null);
    selectAreaView = null;
    addTextView.setOnClickListener(null);
    addTextView = null;
    addPicView.setOnClickListener(null);
    addPicView = null;
    addVoiceView.setOnClickListener(null);
    addVoiceView = null;
    addVideoView.setOnClickListener(null);
    addVideoView = null;
    addVoteView.setOnClickListener(null);
    addVoteView = null;
    addLinkView.setOnClickListener(null);
    addLinkView = null;
    tableAddView.setOnClickListener(null);
    tableAddView = null;
    tableDeleteView.setOnClickListener(null);
    tableDeleteView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // Called last, so the base class releases its own bindings after this subclass, the reverse of
    // the order used in construction.
    super.unbind();
  }
}
