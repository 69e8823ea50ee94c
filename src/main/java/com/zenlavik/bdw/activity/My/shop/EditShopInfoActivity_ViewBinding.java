/*
 * Binds EditShopInfoActivity's views and click handlers. The constructor finds each required view
 * in source by id and assigns the sfl, edtName, editName1, editNum, btnSave and mapChoose fields.
 * It also installs debouncing click listeners that call onSaveClick and onMapChooseClick. saveView
 * and mapChooseView keep the two clickable views so unbind can detach their listeners after it
 * nulls the activity's fields.
 */
package com.zenlavik.bdw.activity.My.shop;

import am.widget.stateframelayout.StateFrameLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlavik.bdw.R;

public class EditShopInfoActivity_ViewBinding implements Unbinder {
    private EditShopInfoActivity target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View saveView;
    private View mapChooseView;
    @UiThread
    public EditShopInfoActivity_ViewBinding(EditShopInfoActivity target, View source) {
        this.target = target;

        target.sfl = Utils.findRequiredViewAsType(source, R.id.ase_sfl, "field 'sfl'", StateFrameLayout.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.ase_edt_name_input, "field 'edtName'", EditText.class);
        target.editName1 = Utils.findRequiredViewAsType(source, R.id.ase_edt_name1_input, "field 'editName1'", EditText.class);
        target.editNum = Utils.findRequiredViewAsType(source, R.id.ase_edt_number_input, "field 'editNum'", EditText.class);
        // Looked up as a plain View because btnSave is declared as View. The description names
        // both the field and the method for the error raised when the view is missing.
        View view = Utils.findRequiredView(source, R.id.ase_btn_save, "field 'btnSave' and method 'onSaveClick'");
        target.btnSave = view;
        saveView = view;
        // Butter Knife's debouncing listener ignores a click that arrives while another click is
        // still being handled, so a quick double tap does not call onSaveClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                    target.onSaveClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.map_choose, "field 'mapChoose' and method 'onMapChooseClick'");
        // castView checks that the view found for map_choose really is an ImageView before
        // assigning it.
        target.mapChoose = Utils.castView(view, R.id.map_choose, "field 'mapChoose'", ImageView.class);
        mapChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               // Passes the clicked view, so the switch in onMapChooseClick matches
               // R.id.map_choose.
               target.onMapChooseClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditShopInfoActivity target = this.target;
        // The first unbind nulls target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sfl = null;
        target.edtName = null;
        target.editName1 = null;
        target.editNum = null;
        target.btnSave = null;
        target.mapChoose = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listeners that call it.
        saveView.setOnClickListener(null);
        saveView = null;
        mapChooseView.setOnClickListener(null);
        mapChooseView = null;
    }
}
