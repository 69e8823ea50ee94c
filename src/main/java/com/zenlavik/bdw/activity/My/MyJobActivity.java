/*
 * Edits one of four profile settings, chosen by the type extra, on a single screen. onInitViews
 * reads the extras and shows the matching section; for types 1, 2 and 3 it calls onStateClick,
 * which asks the IndustryPresenter to load current data only for types 1 and 2. The presenter
 * answers through the view callbacks: showIndustry and showCategory store the loaded object, and
 * showCategories opens a picker that writes the chosen id back into that object. The save tap then
 * sends gender, industry, identity id or marriage to the presenter according to type.
 */
package com.zenlavik.bdw.activity.My;

import am.widget.stateframelayout.StateFrameLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.IndustryBean;
import com.zenlavik.bdw.bean.sh.CategoryBean;
import com.zenlavik.bdw.contract.IndustryContract;
import com.zenlavik.bdw.presenter.IndustryPresenter;
import com.zenlavik.bdw.picker.BasePopup;
import com.zenlavik.bdw.picker.GenericSelectPopup;

import java.util.List;

/**
 * 设置: 性别，行业，身份，婚姻状态
 */

public class MyJobActivity extends BasePresenterActivity
        implements StateFrameLayout.OnStateClickListener, IndustryContract.IndustryView {

    /**
     * Assigned only in onInitViews and used only for the toolbar title.
     */
    private String                    title;             //标题
    //页面类型 0:性别 1:行业 2:身份 3:婚姻状态
    private int                       type;
    // 行业区域
    @BindView (R.id.ll_job_status)
    LinearLayout llJobStatus;//包含在等待工作等4个文本框的根布局
    @BindView (R.id.tv_on_job)
    TextView     tvOnJob;//在职
    @BindView (R.id.tv_not_on_job)
    TextView     tvNotOnJob;//待业
    @BindView (R.id.tv_part_time)
    TextView     tvPartTime;//兼职
    @BindView (R.id.tv_not_part_time)
    TextView     tvNotPartTime;//全职
    // 性别区域
    @BindView (R.id.ll_gender)
    LinearLayout            llGender;
    @BindView (R.id.ll_gender_boy)
    RelativeLayout          llGenderBoy;
    @BindView (R.id.ll_gender_girl)
    RelativeLayout          llGenderGirl;
    @BindView (R.id.img_gender_boy)
    ImageView               imgGenderBoy;
    @BindView (R.id.img_gender_girl)
    ImageView               imgGenderGirl;
    @BindView (R.id.tv_gender_boy)
    TextView                tvGenderBoy;
    @BindView (R.id.tv_gender_girl)
    TextView                tvGenderGirl;
    //婚姻状态
    @BindView (R.id.ll_status)
    LinearLayout            ll_status;//婚姻状态
    @BindView (R.id.ll_status_single)
    RelativeLayout          ll_status_single;
    @BindView (R.id.ll_status_marry)
    RelativeLayout          ll_status_marry;
    @BindView (R.id.ll_sure_to_save)
    TextView                llSureToSave;
    /**
     * The raw "sex" extra is kept until a row is tapped, even when it is neither 1 nor 2, and
     * modifySex receives whatever value is held here as text.
     */
    private int             gender   = 1;//默认是男
    /**
     * Set from the "marry" extra for types 0 and 3 and changed only by the status rows;
     * modifyMarriage receives it as text.
     */
    private int             marriage = 1;//默认未婚
    @BindView (R.id.aj_sfl)
    StateFrameLayout        sfl;
    @BindView (R.id.ll_job)
    LinearLayout            llJob;
    @BindView (R.id.ll_choose_job)
    TextView                llChooseJob;
    @BindView (R.id.tv_tip_0_job)
    TextView                tvTip0Job;
    @BindView (R.id.tv_tip_2_job)
    TextView                tvTip2Job;
    //时候显示加载动画
    private boolean                     loading = true;
    //显示行业
    private IndustryBean                industry;
    /**
     * Identity loaded for type 2. The picker writes the chosen cate_id into it, and the save tap
     * posts that id.
     */
    private CategoryBean                category;
    /**
     * Created on the first showCategories call and reused afterwards, so its data and default
     * label are set only once; later lists only reshow the same popup.
     */
    private GenericSelectPopup<CategoryBean> jobPicker;

    /**
     * Every presenter call below casts to IndustryPresenter, so an override of newPresenter must
     * return one.
     */
    @Override protected Detachable createPresenter() {
        return newPresenter();
    }

    /**
     * Passes sex and married as 0, so the gender and marriage sections fall into their non-2
     * branches and preselect the boy row and the single row.
     */
    public static void start(Context context, int type) {
        start(context, type, 0, 0);
    }

    public static void start(Context context, int type, int sex, int married) {
        // Opens the screen only when needRealNameVerify() returns false, or when type is 0.
        // When type is not 0 and the call returns true, it returns without starting anything.
        if (type != 0 && context instanceof BaseActivity && ((BaseActivity)
                context).needRealNameVerify()) {
            return;
        }
        // These keys must match the ones onInitViews reads; a missing key falls back to that
        // method's default of 1.
        Intent intent = new Intent(context, MyJobActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("sex", sex);
        intent.putExtra("marry", married);
        context.startActivity(intent);
    }

    /**
     * This overload exempts type 3 instead. Type 3 always opens, and other types open only when
     * the context is not a BaseActivity or needRealNameVerify() returns false. No "sex" extra
     * is put, so onInitViews falls back to 1.
     */
    public static void start(Context context, int type, int married) {
        if (type == 3 || !(context instanceof BaseActivity) || !((BaseActivity)
                context).needRealNameVerify()) {
            Intent intent = new Intent(context, MyJobActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("marry", married);
            context.startActivity(intent);
        }
    }

    @Override protected int getLayoutId2() {
        return R.layout.activity_job;
    }

    @Override protected void onInitViews(@Nullable Bundle savedInstanceState) {
        sfl.setOnStateClickListener(this);
        //页面类型 0:性别 1:行业 2:身份 3:婚姻
        type = getIntent().getIntExtra("type", 0);

        if (type == 0) {//性别
            llJob.setVisibility(View.GONE);
            llJobStatus.setVisibility(View.GONE);
            llGender.setVisibility(View.VISIBLE);
            title = "设置性别";
            gender = getIntent().getIntExtra("sex", 1);
            marriage = getIntent().getIntExtra("marry", 1);
            if (gender == 2) {
                setGenderSelected(false, true);
            } else {
                setGenderSelected(true, false);
            }
        } else if (type == 1) {//行业
            llJob.setVisibility(View.VISIBLE);
            llJobStatus.setVisibility(View.VISIBLE);
            llGender.setVisibility(View.GONE);
            title = "所属行业";
            // The retry handler is reused to start the first load, so the initial request and a
            // later state-layout click take the same path.
            onStateClick(null);
        } else if (type == 2) {//身份
            llJob.setVisibility(View.VISIBLE);
            llJobStatus.setVisibility(View.GONE);
            llGender.setVisibility(View.GONE);
            tvTip0Job.setText("① 选择身份");
            llChooseJob.setHint("点击选择身份");
            tvTip2Job.setText("设置你的个人商城所属身份");
            title = "所属身份";
            onStateClick(null);
        } else if (type == 3) {
            ll_status.setVisibility(View.VISIBLE);
            llJob.setVisibility(View.GONE);
            llJobStatus.setVisibility(View.GONE);
            llGender.setVisibility(View.GONE);
            title = "设置婚姻状态";
            marriage = getIntent().getIntExtra("marry", 1);
            if (marriage == 2) {
                setStatusSelected(false, true);
            } else {
                setStatusSelected(true, false);
            }
            // For type 3, onStateClick matches neither branch, so nothing is loaded and the
            // selection comes only from the marry extra.
            onStateClick(null);
        }
        setToolbarTitleWithIcon(R.id.toolbar, title, false);
    }

    /**
     * 设置选中状态
     */
    private void setStatusSelected(boolean isSingle, boolean isMarry) {
        ll_status_single.setSelected(isSingle);
        ll_status_marry.setSelected(isMarry);
    }

    private void setGenderSelected(boolean isBoy, boolean isGirl) {
        llGenderBoy.setSelected(isBoy);
        llGenderGirl.setSelected(isGirl);
    }

    /**
     * Keeps the on-job toggle and the loaded industry in step: the on-job state stores "1" in
     * is_wait_job, and any other state stores "0". Before showIndustry has stored an industry,
     * only the views change.
     */
    private void setJobSelected(boolean isNotOnJob, boolean isOnJob) {
        tvNotOnJob.setSelected(isNotOnJob);
        tvOnJob.setSelected(isOnJob);
        if (industry != null) {
            if (isOnJob) {
                industry.is_wait_job = "1";
            } else {
                industry.is_wait_job = "0";
            }
        }
    }

    /**
     * Same pattern for part-time: "1" in part_time_job when part-time is selected, otherwise "0",
     * written only once an industry exists.
     */
    private void setPartTimeSelected(boolean isNotPartTime, boolean isPartTime) {
        tvNotPartTime.setSelected(isNotPartTime);
        tvPartTime.setSelected(isPartTime);
        if (industry != null) {
            if (isPartTime) {
                industry.part_time_job = "1";
            } else {
                industry.part_time_job = "0";
            }
        }
    }

    @OnClick ({R.id.tv_not_part_time, R.id.tv_part_time, R.id.tv_not_on_job,
            R.id.tv_on_job, R.id.ll_gender_boy, R.id.ll_gender_girl, R.id.ll_status_single,
            R.id.ll_status_marry, R.id.ll_choose_job, R.id.ll_sure_to_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_not_part_time:
                setPartTimeSelected(true, false);
                break;
            case R.id.tv_part_time:
                setPartTimeSelected(false, true);
                break;
            case R.id.tv_not_on_job:
                setJobSelected(true, false);
                break;
            case R.id.tv_on_job:
                setJobSelected(false, true);
                break;
            case R.id.ll_gender_boy:
                setGenderSelected(true, false);
                this.gender = 1;
                break;
            case R.id.ll_gender_girl:
                setGenderSelected(false, true);
                this.gender = 2;
                break;
            case R.id.ll_status_single:
                setStatusSelected(true, false);
                this.marriage = 1;
                break;
            case R.id.ll_status_marry:
                setStatusSelected(false, true);
                this.marriage = 2;
                break;
            case R.id.ll_choose_job:
                // Clearing the flag before a presenter call sends any loading indicator for this
                // user action to showLoading2 instead of the state layout.
                loading = false;
                if (type == 1) {
                    //选择行业
                    ((IndustryPresenter) presenter).loadTopCategories();
                } else if (type == 2) {
                    //选择身份
                    ((IndustryPresenter) presenter).loadCategoriesByType();
                }
                break;
            case R.id.ll_sure_to_save:
                loading = false;
                // Gender and marriage are sent with the token as decimal strings; for example,
                // gender 2 becomes "2".
                if (type == 0) {
                    ((IndustryPresenter) presenter).modifySex(BaseApp.getToken(), "" +
                            gender);
                } else if (type == 1) {
                    ((IndustryPresenter) presenter).saveIndustry(industry);
                } else if (type == 2) {
                    // The identity save is skipped until showCategory has stored an identity.
                    if (category != null) {
                        ((IndustryPresenter) presenter).postIdInfo(String.valueOf(category
                                .cate_id));
                    }
                } else if (type == 3) {
                    ((IndustryPresenter) presenter).modifyMarriage(BaseApp.getToken(), "" +
                            marriage);
                }
                break;
        }
    }

    /**
     * Only the first loads, before any choose or save tap, use the state layout's loading view.
     * The flag is never set back to true in this class, so every later request uses showLoading2.
     */
    @Override public void showLoading() {
        if (loading) {
            sfl.loading();
        } else {
            showLoading2();
        }
    }

    /**
     * Both indicators are reset because either one may be showing, depending on the loading flag.
     */
    @Override public void hideLoading() {
        sfl.normal();
        dismissLoading();
    }

    @Override public void showEmpty() {
        sfl.empty();
    }

    /**
     * The message text is dropped, and any message switches the state layout to its error view.
     */
    @Override public void showMessage(String msg) {
        sfl.error();
    }

    @Override
    public void showEmptyView() {
        // Closes the screen instead of showing an empty page.
        finish();
    }

    @Override
    public void showCategories(List<CategoryBean> categories) {//选择分类
        // A loaded industry or identity is needed as the place to write the choice, so the list is
        // dropped while neither has arrived.
        if (industry == null && category == null) return;
        if (jobPicker == null) {
            // The free space below the choose field is measured once and passed to the popup when
            // it is created.
            int space = BasePopup.getSpaceBelow(llChooseJob);
            jobPicker = new GenericSelectPopup<CategoryBean>(this, space) {
                @Override
                public String getLabel(CategoryBean categoryBean) {
                    return categoryBean.cate_name;
                }
            };
            jobPicker.setOnItemSelectedListener(new GenericSelectPopup.GenericSelectListener() {
                @Override
                public void onItemSelected(Object item) {
                    // The chosen cate_id goes to industry.industry_id when an industry is loaded,
                    // otherwise to category.cate_id. The field text shows the chosen name either
                    // way.
                    if (item instanceof CategoryBean) {
                        llChooseJob.setText(((CategoryBean) item).cate_name);
                        if (industry != null) {
                            industry.industry_id = String.valueOf(((CategoryBean) item).cate_id);
                        } else {
                            category.cate_id = ((CategoryBean) item).cate_id;
                        }
                    }
                }
            });
            // Preselects by name: the industry's cate_name when an industry is loaded, otherwise
            // the identity's.
            String defaultIndustry = (industry != null) ? industry.cate_name : category
                    .cate_name;
            jobPicker.setData(categories, defaultIndustry);
        }
        jobPicker.showBelow(llChooseJob);
    }

    @Override
    public void showIndustry(IndustryBean industry) {
        // The loaded industry is stored so the toggles and the picker can edit it in place. Each
        // setter below also rewrites its flag as "1" or "0" from the bean's boolean check.
        this.industry = industry;
        if (!TextUtils.isEmpty(industry.cate_name)) {
            llChooseJob.setText(industry.cate_name);
        }
        // isPartTimeJbo and isOnJob decide which toggle of each pair starts selected.
        if (industry.isPartTimeJbo()) {
            setPartTimeSelected(false, true);
        } else {
            setPartTimeSelected(true, false);
        }
        if (industry.isOnJob()) {
            setJobSelected(false, true);
        } else {
            setJobSelected(true, false);
        }
    }

    @Override public void showSubCategories(List<CategoryBean> categories) {
        // Sub-categories reuse the same popup, which keeps the data it was first given.
        showCategories(categories);
    }

    @Override
    public void showCategory(CategoryBean category) {
        //显示身份
        this.category = category;
        if (!TextUtils.isEmpty(category.cate_name)) {
            llChooseJob.setText(category.cate_name);
        }
    }

    protected IndustryPresenter newPresenter() {
        return new IndustryPresenter(this);
    }

    /**
     * Type 1 calls loadIndustries and type 2 calls loadIdInfo. Other types load nothing.
     */
    @Override public void onStateClick(StateFrameLayout layout) {
        if (type == 1) {
            //如果是设置行业
            ((IndustryPresenter) presenter).loadIndustries();
        } else if (type == 2) {
            ((IndustryPresenter) presenter).loadIdInfo();
        }
    }
}
