/*
 * Connects the activity's views and button handlers. The constructor finds each required view by
 * id and stores it in the activity's fields, then gives the go-search, cancel and save buttons
 * debouncing click listeners that call onSearchClick, onCancelClick and onSaveClick. The three
 * button views are also kept here so unbind can detach their listeners. unbind clears the
 * activity's fields and drops these references; target is cleared first, so a second unbind
 * throws.
 */
package com.zenlavik.bdw.place;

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
import com.zenlavik.bdw.view.scrollview.CompatScrollView;

public class PublishAreaActivity_ViewBinding implements Unbinder {
  private PublishAreaActivity target;

  private View viewGoSearch;

  private View viewCancel;

  private View viewSave;

  @UiThread
  public PublishAreaActivity_ViewBinding(final PublishAreaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the text names the field in that error.
    target.vgProvince = Utils.findRequiredViewAsType(source, R.id.asa_llyt_province, "field 'vgProvince'", ViewGroup.class);
    target.vgSearch = Utils.findRequiredViewAsType(source, R.id.asc_llyt_search, "field 'vgSearch'", ViewGroup.class);
    target.cityList = Utils.findRequiredViewAsType(source, R.id.asa_city_list, "field 'cityList'", RecyclerView.class);
    target.selectedCityList = Utils.findRequiredViewAsType(source, R.id.asa_selected_city_list, "field 'selectedCityList'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.asc_flyt_city, "field 'scrollView'", CompatScrollView.class);
    target.edtText = Utils.findRequiredViewAsType(source, R.id.lcs_edt_text, "field 'edtText'", EditText.class);
    target.tvResultCount = Utils.findRequiredViewAsType(source, R.id.asc_tv_search_result_count, "field 'tvResultCount'", TextView.class);
    target.searchResultList = Utils.findRequiredViewAsType(source, R.id.asc_search_result_list, "field 'searchResultList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lcs_btn_go_search, "method 'onSearchClick'");
    viewGoSearch = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lcs_btn_cancel, "method 'onCancelClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.asa_btn_save, "method 'onSaveClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishAreaActivity target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgProvince = null;
    target.vgSearch = null;
    target.cityList = null;
    target.selectedCityList = null;
    target.scrollView = null;
    target.edtText = null;
    target.tvResultCount = null;
    target.searchResultList = null;

    viewGoSearch.setOnClickListener(null);
    viewGoSearch = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
