/*
 * Connects SelectCityActivity to its layout. The constructor finds each required view by id, casts
 * it and stores it in the activity's package-visible fields, then puts a debouncing click listener
 * on the cancel button that calls onCancelClick. unbind reverses this by nulling the fields and
 * detaching the listener, and it throws if called a second time because target is already null.
 */
package com.zenlavik.bdw.biz.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  /**
   * Kept only so that unbind can remove the click listener it installs.
   */
  private View cancelView;

  @UiThread
  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so a layout change shows up here.
    target.ascCityList = Utils.findRequiredViewAsType(source, R.id.asc_city_list, "field 'ascCityList'", RecyclerView.class);
    target.ascSideLetterBar = Utils.findRequiredViewAsType(source, R.id.asc_side_letter_bar, "field 'ascSideLetterBar'", SideLetterBar.class);
    target.edtText = Utils.findRequiredViewAsType(source, R.id.lcs_edt_text, "field 'edtText'", EditText.class);
    target.tvResultCount = Utils.findRequiredViewAsType(source, R.id.asc_tv_search_result_count, "field 'tvResultCount'", TextView.class);
    target.searchResultList = Utils.findRequiredViewAsType(source, R.id.asc_search_result_list, "field 'searchResultList'", RecyclerView.class);
    target.vgSearch = Utils.findRequiredViewAsType(source, R.id.asc_llyt_search, "field 'vgSearch'", ViewGroup.class);
    target.vgCity = Utils.findRequiredViewAsType(source, R.id.asc_flyt_city, "field 'vgCity'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.lcs_btn_cancel, "method 'onCancelClick'");
    cancelView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // run onCancelClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a second unbind fail at the check above.
    this.target = null;

    target.ascCityList = null;
    target.ascSideLetterBar = null;
    target.edtText = null;
    target.tvResultCount = null;
    target.searchResultList = null;
    target.vgSearch = null;
    target.vgCity = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
