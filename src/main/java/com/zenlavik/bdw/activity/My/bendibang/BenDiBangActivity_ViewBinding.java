/*
 * Looks up the nine level labels in source by ID and assigns them to BenDiBangActivity's fields,
 * and unbind clears them again. No click listeners are set here; BenDiBangActivity adds its own
 * for marked levels.
 */
package com.zenlavik.bdw.activity.My.bendibang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class BenDiBangActivity_ViewBinding implements Unbinder {
  private BenDiBangActivity target;

  @UiThread
  public BenDiBangActivity_ViewBinding(BenDiBangActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view is not a TextView, so all nine labels
    // must exist in the layout given as source.
    target.gangsBoss = Utils.findRequiredViewAsType(source, R.id.tvGangsBoss, "field 'gangsBoss'", TextView.class);
    target.assistant = Utils.findRequiredViewAsType(source, R.id.tvAssistant, "field 'assistant'", TextView.class);
    target.provincialPartners = Utils.findRequiredViewAsType(source, R.id.tvProvincialPartners, "field 'provincialPartners'", TextView.class);
    target.municipalPartners = Utils.findRequiredViewAsType(source, R.id.tvMunicipalPartners, "field 'municipalPartners'", TextView.class);
    target.countyPartner = Utils.findRequiredViewAsType(source, R.id.tvCountyPartner, "field 'countyPartner'", TextView.class);
    target.youngGangsBoss = Utils.findRequiredViewAsType(source, R.id.tvYoungGangsBoss, "field 'youngGangsBoss'", TextView.class);
    target.benDiBang = Utils.findRequiredViewAsType(source, R.id.tvBenDiBang, "field 'benDiBang'", TextView.class);
    target.certifiedMembers = Utils.findRequiredViewAsType(source, R.id.tvCertifiedMembers, "field 'certifiedMembers'", TextView.class);
    target.ordinaryMember = Utils.findRequiredViewAsType(source, R.id.tvOrdinaryMember, "field 'ordinaryMember'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BenDiBangActivity target = this.target;
    // After the first unbind, target is null, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared; listeners that setupLevelView put on these views stay attached
    // to them.
    target.gangsBoss = null;
    target.assistant = null;
    target.provincialPartners = null;
    target.municipalPartners = null;
    target.countyPartner = null;
    target.youngGangsBoss = null;
    target.benDiBang = null;
    target.certifiedMembers = null;
    target.ordinaryMember = null;
  }
}
