/*
 * Connects RegisterSecondActivity to the views of its inflated layout. The constructor looks up
 * each view in source by resource id, stores it in the activity's fields, and gives ten of them a
 * click listener that forwards every click to the activity's single onViewClicked(View) handler.
 * The clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. Binding must happen on the UI thread after the layout exists. unbind may run
 * only once, and afterwards the activity's view fields are null and no bound view calls back into
 * it.
 */
package com.zenlavik.bdw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class RegisterSecondActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled in. unbind sets it to null, and that null is how
   * a second unbind call is detected.
   */
  private RegisterSecondActivity target;

  /**
   * Each click source is kept here only so unbind can remove its listener.
   */
  private View viewSelectAddress;

  private View viewMember;

  /**
   * layout_Member2, layout_Minimalism, layout_Diamonds and layout_crown_company have no matching
   * activity field, so these references are the only ones kept for them.
   */
  private View viewMember2;

  private View viewShop;

  private View viewAgent;

  private View viewNationalCompany;

  private View viewMinimalism;

  private View viewDiamonds;

  private View viewCrownCompany;

  private View viewNextStep;

  /**
   * Every lookup is required. If an id is absent from source or its view has the wrong class, the
   * Utils helpers throw an IllegalStateException that includes the quoted description, so a layout
   * change that drops or retypes a view fails here at bind time.
   */
  @UiThread
  public RegisterSecondActivity_ViewBinding(RegisterSecondActivity target, View source) {
    this.target = target;

    target.layoutPoint = Utils.findRequiredViewAsType(source, R.id.layout_point, "field 'layoutPoint'", LinearLayout.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    // This variable is reused for each clickable view. The view is fetched untyped first, so the
    // same instance can be cast into the activity field and also saved for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_select_address, "field 'rlSelectAddress' and method 'onViewClicked'");
    target.rlSelectAddress = Utils.castView(view, R.id.rl_select_address, "field 'rlSelectAddress'", RelativeLayout.class);
    viewSelectAddress = view;
    // All ten listeners call the same onViewClicked(View), so the activity receives the clicked
    // view and must tell the sources apart itself. The debouncing base class filters rapid
    // repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This is the constructor's target parameter captured by the anonymous listener, not
        // this.target. The view therefore keeps the activity reachable until unbind removes the
        // listener.
        target.onViewClicked(v);
      }
    });
    // Each option row follows the same pattern: its selection ImageView is bound as a plain field,
    // then its RelativeLayout container is bound both as a field and as a click source.
    target.imgMemberSelect = Utils.findRequiredViewAsType(source, R.id.img_member_select, "field 'imgMemberSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_member, "field 'layoutMember' and method 'onViewClicked'");
    target.layoutMember = Utils.castView(view, R.id.layout_member, "field 'layoutMember'", RelativeLayout.class);
    viewMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgShopSelect = Utils.findRequiredViewAsType(source, R.id.img_shop_select, "field 'imgShopSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_shop, "field 'layoutShop' and method 'onViewClicked'");
    target.layoutShop = Utils.castView(view, R.id.layout_shop, "field 'layoutShop'", RelativeLayout.class);
    viewShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgAgentSelect = Utils.findRequiredViewAsType(source, R.id.img_agent_select, "field 'imgAgentSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_agent, "field 'layoutAgent' and method 'onViewClicked'");
    target.layoutAgent = Utils.castView(view, R.id.layout_agent, "field 'layoutAgent'", RelativeLayout.class);
    viewAgent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgNationalCompanySelect = Utils.findRequiredViewAsType(source, R.id.img_national_company_select, "field 'imgNationalCompanySelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_national_company, "field 'layoutNationalCompany' and method 'onViewClicked'");
    target.layoutNationalCompany = Utils.castView(view, R.id.layout_national_company, "field 'layoutNationalCompany'", RelativeLayout.class);
    viewNationalCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_next_step, "field 'layoutNextStep' and method 'onViewClicked'");
    // layout_next_step is cast to TextView, so the layout must declare it as a TextView or a
    // subclass, or this cast throws.
    target.layoutNextStep = Utils.castView(view, R.id.layout_next_step, "field 'layoutNextStep'", TextView.class);
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here down, the fields are views with no listeners, so unbind only nulls them.
    target.accountContainer = Utils.findRequiredViewAsType(source, R.id.account_container, "field 'accountContainer'", LinearLayout.class);
    target.TextSelect = Utils.findRequiredViewAsType(source, R.id.text_select, "field 'TextSelect'", TextView.class);
    target.TextPersonalPrice = Utils.findRequiredViewAsType(source, R.id.text_personal_Price, "field 'TextPersonalPrice'", TextView.class);
    target.TextPersonalPrice2 = Utils.findRequiredViewAsType(source, R.id.text_personal_Price2, "field 'TextPersonalPrice2'", TextView.class);
    target.TextShopPrice = Utils.findRequiredViewAsType(source, R.id.text_shop_Price, "field 'TextShopPrice'", TextView.class);
    target.TextShopPrice2 = Utils.findRequiredViewAsType(source, R.id.text_shop_Price2, "field 'TextShopPrice2'", TextView.class);
    target.TextAgentPrice = Utils.findRequiredViewAsType(source, R.id.text_agent_Price, "field 'TextAgentPrice'", TextView.class);
    target.TextAgentPrice2 = Utils.findRequiredViewAsType(source, R.id.text_agent_Price2, "field 'TextAgentPrice2'", TextView.class);
    target.TextNationalPrice = Utils.findRequiredViewAsType(source, R.id.text_national_Price, "field 'TextNationalPrice'", TextView.class);
    target.TextNationalPrice2 = Utils.findRequiredViewAsType(source, R.id.text_national_Price2, "field 'TextNationalPrice2'", TextView.class);
    target.imgMember2Select = Utils.findRequiredViewAsType(source, R.id.img_Member2_select, "field 'imgMember2Select'", ImageView.class);
    target.TextMember2Price = Utils.findRequiredViewAsType(source, R.id.text_Member2_Price, "field 'TextMember2Price'", TextView.class);
    target.TextMember2Price2 = Utils.findRequiredViewAsType(source, R.id.text_Member2_Price2, "field 'TextMember2Price2'", TextView.class);
    target.imgMinimalismSelect = Utils.findRequiredViewAsType(source, R.id.img_Minimalism_select, "field 'imgMinimalismSelect'", ImageView.class);
    target.TextMinimalismPrice = Utils.findRequiredViewAsType(source, R.id.text_Minimalism_Price, "field 'TextMinimalismPrice'", TextView.class);
    target.TextMinimalismPrice2 = Utils.findRequiredViewAsType(source, R.id.text_Minimalism_Price2, "field 'TextMinimalismPrice2'", TextView.class);
    target.imgDiamondsSelect = Utils.findRequiredViewAsType(source, R.id.img_Diamonds_select, "field 'imgDiamondsSelect'", ImageView.class);
    target.TextDiamondsPrice = Utils.findRequiredViewAsType(source, R.id.text_Diamonds_Price, "field 'TextDiamondsPrice'", TextView.class);
    target.TextDiamondsPrice2 = Utils.findRequiredViewAsType(source, R.id.text_Diamonds_Price2, "field 'TextDiamondsPrice2'", TextView.class);
    target.imgCrownCompanySelect = Utils.findRequiredViewAsType(source, R.id.img_crown_company_select, "field 'imgCrownCompanySelect'", ImageView.class);
    target.TextCrownPrice = Utils.findRequiredViewAsType(source, R.id.text_crown_Price, "field 'TextCrownPrice'", TextView.class);
    target.TextCrownPrice2 = Utils.findRequiredViewAsType(source, R.id.text_crown_Price2, "field 'TextCrownPrice2'", TextView.class);
    // These four rows are bound for clicks only. The description names just the method, and no
    // activity field receives the view.
    view = Utils.findRequiredView(source, R.id.layout_Member2, "method 'onViewClicked'");
    viewMember2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_Minimalism, "method 'onViewClicked'");
    viewMinimalism = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_Diamonds, "method 'onViewClicked'");
    viewDiamonds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_crown_company, "method 'onViewClicked'");
    viewCrownCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * unbind may be called at most once. A second call throws because the first one cleared
   * this.target before doing anything else.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, later use of them in the activity fails with a
    // NullPointerException instead of touching detached views.
    target.layoutPoint = null;
    target.tvSelectAddress = null;
    target.rlSelectAddress = null;
    target.imgMemberSelect = null;
    target.layoutMember = null;
    target.imgShopSelect = null;
    target.layoutShop = null;
    target.imgAgentSelect = null;
    target.layoutAgent = null;
    target.imgNationalCompanySelect = null;
    target.layoutNationalCompany = null;
    target.layoutNextStep = null;
    target.accountContainer = null;
    target.TextSelect = null;
    target.TextPersonalPrice = null;
    target.TextPersonalPrice2 = null;
    target.TextShopPrice = null;
    target.TextShopPrice2 = null;
    target.TextAgentPrice = null;
    target.TextAgentPrice2 = null;
    target.TextNationalPrice = null;
    target.TextNationalPrice2 = null;
    target.imgMember2Select = null;
    target.TextMember2Price = null;
    target.TextMember2Price2 = null;
    target.imgMinimalismSelect = null;
    target.TextMinimalismPrice = null;
    target.TextMinimalismPrice2 = null;
    target.imgDiamondsSelect = null;
    target.TextDiamondsPrice = null;
    target.TextDiamondsPrice2 = null;
    target.imgCrownCompanySelect = null;
    target.TextCrownPrice = null;
    target.TextCrownPrice2 = null;

    // Removing the listeners drops the views' references to the anonymous listeners that capture
    // the activity. Each click-source field is dereferenced without a null check, relying on the
    // constructor having set all ten.
    viewSelectAddress.setOnClickListener(null);
    viewSelectAddress = null;
    viewMember.setOnClickListener(null);
    viewMember = null;
    viewShop.setOnClickListener(null);
    viewShop = null;
    viewAgent.setOnClickListener(null);
    viewAgent = null;
    viewNationalCompany.setOnClickListener(null);
    viewNationalCompany = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewMember2.setOnClickListener(null);
    viewMember2 = null;
    viewMinimalism.setOnClickListener(null);
    viewMinimalism = null;
    viewDiamonds.setOnClickListener(null);
    viewDiamonds = null;
    viewCrownCompany.setOnClickListener(null);
    viewCrownCompany = null;
  }
}
