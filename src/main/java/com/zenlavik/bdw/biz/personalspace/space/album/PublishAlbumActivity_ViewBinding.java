/*
 * Connects PublishAlbumActivity's fields and click handler to its layout. The constructor looks up
 * each view by id, stores it in the activity, and routes both the category button and the submit
 * button to onClick. unbind reverses this. The base class binds its own views first and is unbound
 * last.
 */
package com.zenlavik.bdw.biz.personalspace.space.album;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.mvp.BasePublishActivity_ViewBinding;
import com.zenlavik.bdw.view.scrollview.ResizeScrollView;

public class PublishAlbumActivity_ViewBinding extends BasePublishActivity_ViewBinding {
  private PublishAlbumActivity target;

  private View viewSelect;

  private View viewSubmit;

  @UiThread
  public PublishAlbumActivity_ViewBinding(final PublishAlbumActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView and its variants throw when a view id is missing, using the description
    // string in the message.
    View view;
    target.edt_title = Utils.findRequiredViewAsType(source, R.id.apg_edt_title_input, "field 'edt_title'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apa_btn_select, "field 'apa_btn_select' and method 'onClick'");
    target.apa_btn_select = Utils.castView(view, R.id.apa_btn_select, "field 'apa_btn_select'", TextView.class);
    viewSelect = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so one quick double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.apg_scrollview, "field 'scrollView'", ResizeScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The submit button has no field in the activity, so it is held only in viewSubmit, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.apa_btn_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublishAlbumActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of unbinding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_title = null;
    target.apa_btn_select = null;
    target.scrollView = null;
    target.recyclerView = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    super.unbind();
  }
}
