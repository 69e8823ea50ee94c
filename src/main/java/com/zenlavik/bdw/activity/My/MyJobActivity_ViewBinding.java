/*
 * Binds views from the job screen's layout into fields of MyJobActivity and wires ten of them to
 * its single onViewClicked method. The constructor looks up every view by id and casts it to the
 * field's declared type. For each clickable view it also keeps a private reference and attaches a
 * debounced listener. unbind reverses all of this: it nulls every target field, detaches every
 * listener and drops its own references. It may run only once per binding.
 */
package com.zenlavik.bdw.activity.My;

import am.widget.stateframelayout.StateFrameLayout;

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

public class MyJobActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind; a null value marks the binding as
     * released, so a second unbind throws.
     */
    private MyJobActivity target;

    /**
     * These ten fields each hold one view that got a click listener, so unbind can remove the
     * listener from that exact view after it has already nulled the target's fields.
     */
    private View chooseJobView;
    private View notPartTimeView;
    private View partTimeView;
    private View notOnJobView;
    private View onJobView;
    private View sureToSaveView;
    private View genderBoyView;
    private View genderGirlView;
    private View statusSingleView;
    private View statusMarryView;

    /**
     * Must run on the main thread; findRequiredView throws if an id is absent from source, and the
     * quoted text names the field and method in that error, so a layout lacking any of these ids
     * fails here rather than later with a null field.
     */
    @UiThread
    public MyJobActivity_ViewBinding(MyJobActivity target, View source) {
        this.target = target;

        View view;
        // The lookup and cast are done in two steps, unlike the display-only views below, because
        // the untyped view is also stored and given a listener; castView throws if the view is not
        // a TextView.
        view = Utils.findRequiredView(source, R.id.ll_choose_job, "field 'llChooseJob' and method 'onViewClicked'");
        target.llChooseJob = Utils.castView(view, R.id.ll_choose_job, "field 'llChooseJob'", TextView.class);
        chooseJobView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on a
        // later main-thread message, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same method, which can tell them apart only by
                // the view passed in.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_not_part_time, "field 'tvNotPartTime' and method 'onViewClicked'");
        target.tvNotPartTime = Utils.castView(view, R.id.tv_not_part_time, "field 'tvNotPartTime'", TextView.class);
        notPartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_part_time, "field 'tvPartTime' and method 'onViewClicked'");
        target.tvPartTime = Utils.castView(view, R.id.tv_part_time, "field 'tvPartTime'", TextView.class);
        partTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_not_on_job, "field 'tvNotOnJob' and method 'onViewClicked'");
        target.tvNotOnJob = Utils.castView(view, R.id.tv_not_on_job, "field 'tvNotOnJob'", TextView.class);
        notOnJobView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_on_job, "field 'tvOnJob' and method 'onViewClicked'");
        target.tvOnJob = Utils.castView(view, R.id.tv_on_job, "field 'tvOnJob'", TextView.class);
        onJobView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sure_to_save, "field 'llSureToSave' and method 'onViewClicked'");
        target.llSureToSave = Utils.castView(view, R.id.ll_sure_to_save, "field 'llSureToSave'", TextView.class);
        sureToSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are found and cast in one call; they need neither a listener nor a
        // stored reference.
        target.tvGenderBoy = Utils.findRequiredViewAsType(source, R.id.tv_gender_boy, "field 'tvGenderBoy'", TextView.class);
        target.tvGenderGirl = Utils.findRequiredViewAsType(source, R.id.tv_gender_girl, "field 'tvGenderGirl'", TextView.class);
        target.llJobStatus = Utils.findRequiredViewAsType(source, R.id.ll_job_status, "field 'llJobStatus'", LinearLayout.class);
        target.llGender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
        target.tvTip0Job = Utils.findRequiredViewAsType(source, R.id.tv_tip_0_job, "field 'tvTip0Job'", TextView.class);
        target.tvTip2Job = Utils.findRequiredViewAsType(source, R.id.tv_tip_2_job, "field 'tvTip2Job'", TextView.class);
        target.llJob = Utils.findRequiredViewAsType(source, R.id.ll_job, "field 'llJob'", LinearLayout.class);
        target.imgGenderBoy = Utils.findRequiredViewAsType(source, R.id.img_gender_boy, "field 'imgGenderBoy'", ImageView.class);
        // These four rows are cast to RelativeLayout, so their layout elements must be of that
        // type or castView throws.
        view = Utils.findRequiredView(source, R.id.ll_gender_boy, "field 'llGenderBoy' and method 'onViewClicked'");
        target.llGenderBoy = Utils.castView(view, R.id.ll_gender_boy, "field 'llGenderBoy'", RelativeLayout.class);
        genderBoyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgGenderGirl = Utils.findRequiredViewAsType(source, R.id.img_gender_girl, "field 'imgGenderGirl'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_gender_girl, "field 'llGenderGirl' and method 'onViewClicked'");
        target.llGenderGirl = Utils.castView(view, R.id.ll_gender_girl, "field 'llGenderGirl'", RelativeLayout.class);
        genderGirlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_status_single, "field 'll_status_single' and method 'onViewClicked'");
        target.ll_status_single = Utils.castView(view, R.id.ll_status_single, "field 'll_status_single'", RelativeLayout.class);
        statusSingleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_status_marry, "field 'll_status_marry' and method 'onViewClicked'");
        target.ll_status_marry = Utils.castView(view, R.id.ll_status_marry, "field 'll_status_marry'", RelativeLayout.class);
        statusMarryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
        // The field is named sfl but the lookup uses the id aj_sfl, so a change to the layout id
        // must be made here too.
        target.sfl = Utils.findRequiredViewAsType(source, R.id.aj_sfl, "field 'sfl'", StateFrameLayout.class);
    }

    /**
     * Clears everything the constructor set; a second call throws IllegalStateException because
     * the first one nulled target.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyJobActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the rest of the cleanup means that even a partly completed unbind
        // cannot be repeated.
        this.target = null;

        target.llChooseJob = null;
        target.tvNotPartTime = null;
        target.tvPartTime = null;
        target.tvNotOnJob = null;
        target.tvOnJob = null;
        target.llSureToSave = null;
        target.tvGenderBoy = null;
        target.tvGenderGirl = null;
        target.llJobStatus = null;
        target.llGender = null;
        target.tvTip0Job = null;
        target.tvTip2Job = null;
        target.llJob = null;
        target.imgGenderBoy = null;
        target.llGenderBoy = null;
        target.imgGenderGirl = null;
        target.llGenderGirl = null;
        target.ll_status_single = null;
        target.ll_status_marry = null;
        target.ll_status = null;
        target.sfl = null;

        // The stored views are used here because the target's fields were just nulled; removing
        // the listeners also drops the views' references to the anonymous classes that capture the
        // activity.
        chooseJobView.setOnClickListener(null);
        chooseJobView = null;
        notPartTimeView.setOnClickListener(null);
        notPartTimeView = null;
        partTimeView.setOnClickListener(null);
        partTimeView = null;
        notOnJobView.setOnClickListener(null);
        notOnJobView = null;
        onJobView.setOnClickListener(null);
        onJobView = null;
        sureToSaveView.setOnClickListener(null);
        sureToSaveView = null;
        genderBoyView.setOnClickListener(null);
        genderBoyView = null;
        genderGirlView.setOnClickListener(null);
        genderGirlView = null;
        statusSingleView.setOnClickListener(null);
        statusSingleView = null;
        statusMarryView.setOnClickListener(null);
        statusMarryView = null;
    }
}
