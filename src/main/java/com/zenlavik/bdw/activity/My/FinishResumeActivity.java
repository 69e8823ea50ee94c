/*
 * Drives a resume form screen. ButterKnife binds the form's views and sends clicks on the
 * work-type, education and body-editor controls to one handler. Work-type and education labels act
 * as single-choice groups: each click selects one label and clears the others in its group. The
 * body editor appends inflated text, picture or link rows to bodyContainer. Each row's delete
 * button carries its own row as a tag, so one shared listener can remove it. The voice button
 * opens a recording screen for a result, and submit closes the screen.
 */
package com.zenlavik.bdw.activity.My;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.biz.record.RecordActivity;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.view.ClearableEditText;

/**
 * 填写简历页
 */

public class FinishResumeActivity extends BaseActivity {
    @BindView(R.id.tv_resume_name)
    TextView tvResumeName;
    @BindView(R.id.tv_resume_phone)
    TextView tvResumePhone;
    @BindView(R.id.et_resume_age)
    ClearableEditText etResumeAge;
    @BindView(R.id.et_resume_resumename)
    ClearableEditText etResumeResumename;
    @BindView(R.id.tv_resume_job)
    TextView tvResumeJob;
    @BindView(R.id.et_resume_salary)
    ClearableEditText etResumeSalary;
    @BindView(R.id.tv_quanzhi)
    TextView tvQuanzhi;
    @BindView(R.id.tv_jianzhi)
    TextView tvJianzhi;
    @BindView(R.id.tv_shixi)
    TextView tvShixi;
    @BindView(R.id.tv_benke)
    TextView tvBenke;
    @BindView(R.id.tv_dazhuan)
    TextView tvDazhuan;
    @BindView(R.id.tv_gaozhong)
    TextView tvGaozhong;
    @BindView(R.id.tv_chuzhong)
    TextView tvChuzhong;
    @BindView(R.id.et_resume_work_experience)
    ClearableEditText etResumeWorkExperience;
    @BindView(R.id.et_resume_introduce_yourself)
    ClearableEditText etResumeIntroduceYourself;
    @BindView(R.id.apa_tv_body_hint)
    TextView apaTvBodyHint;
    @BindView(R.id.apa_lyt_body_container)
    LinearLayout bodyContainer;
    @BindView(R.id.apa_btn_add_text)
    TextView apaBtnAddText;
    @BindView(R.id.apa_btn_add_pic)
    TextView apaBtnAddPic;
    @BindView(R.id.apa_btn_add_voice)
    TextView apaBtnAddVoice;
    @BindView(R.id.apa_btn_add_video)
    TextView apaBtnAddVideo;
    @BindView(R.id.apa_btn_add_vote)
    TextView apaBtnAddVote;
    @BindView(R.id.apa_btn_add_link)
    TextView apaBtnAddLink;
    @BindView(R.id.apa_btn_submit)
    Button apaBtnSubmit;

    /**
     * Shared by every inflated body row. A delete button finds its row through its tag, which is
     * set to the row when the row is added, so removal needs no index or search. A select-picture
     * click only shows a toast.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ipat_btn_del:
                case R.id.ipap_btn_del:
                case R.id.ipal_btn_del:
                    // The tag holds the whole row, not the button, so the entire row leaves
                    // bodyContainer. This relies on the tag having been set in onViewClicked
                    // before the row was added.
                    bodyContainer.removeView((View) v.getTag());
                    break;
                case R.id.ipap_btn_select_pic:
                    globalTools.getShortToastByString("选择正文内容里面的图片");
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_finish_resume;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleWithIcon(R.id.toolbar,"填写简历",false);
    }

    /**
     * One handler for all bound clicks, dispatched by view id. The job label, the body hint and
     * the container itself are listed in the annotation but have no case below, so clicks on them
     * do nothing.
     */
    @OnClick({R.id.tv_resume_job, R.id.tv_quanzhi, R.id.tv_jianzhi, R.id.tv_shixi, R.id.tv_benke, R.id.tv_dazhuan, R.id.tv_gaozhong, R.id.tv_chuzhong
    ,R.id.apa_tv_body_hint,R.id.apa_lyt_body_container
    ,R.id.apa_btn_add_text,R.id.apa_btn_add_pic,R.id.apa_btn_add_voice,R.id.apa_btn_add_video,R.id.apa_btn_add_vote,R.id.apa_btn_add_link
    ,R.id.apa_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apa_btn_submit:
                // Submit only closes the screen; no field values are read here.
                finish();
                break;
            case R.id.tv_quanzhi:
                // Passes exactly one true, so one work-type label stays selected; for example,
                // tapping tv_jianzhi gives false, true, false.
                setWorkTypeSelected(true,false,false);
                break;
            case R.id.tv_jianzhi:
                setWorkTypeSelected(false,true,false);
                break;
            case R.id.tv_shixi:
                setWorkTypeSelected(false,false,true);
                break;
            case R.id.tv_benke:
                // Education works the same way with four flags; for example, tapping tv_gaozhong
                // gives false, false, true, false.
                setEducationSelected(true,false,false,false);
                break;
            case R.id.tv_dazhuan:
                setEducationSelected(false,true,false,false);
                break;
            case R.id.tv_gaozhong:
                setEducationSelected(false,false,true,false);
                break;
            case R.id.tv_chuzhong:
                setEducationSelected(false,false,false,true);
                break;
            case R.id.apa_btn_add_text:
                // Inflated with attachToRoot false so the container's layout params apply. The row
                // is added explicitly only after its delete button is wired.
                View textItemView = LayoutInflater.from(this).inflate(R.layout.item_publish_add_text,bodyContainer,false);
                textItemView.findViewById(R.id.ipat_btn_del).setOnClickListener(itemClickListener);
                // Links the button back to its row for itemClickListener; without the tag, delete
                // would have no row to remove.
                textItemView.findViewById(R.id.ipat_btn_del).setTag(textItemView);
                // Rows are appended in tap order, so the container keeps the order in which the
                // user built the body.
                bodyContainer.addView(textItemView);
                break;
            case R.id.apa_btn_add_pic:
                View picItemView = LayoutInflater.from(this).inflate(R.layout.item_publish_add_pic,bodyContainer,false);
                // The picture row wires two buttons to the shared listener, but only the delete
                // button gets the row tag.
                picItemView.findViewById(R.id.ipap_btn_select_pic).setOnClickListener(itemClickListener);
                picItemView.findViewById(R.id.ipap_btn_del).setOnClickListener(itemClickListener);
                picItemView.findViewById(R.id.ipap_btn_del).setTag(picItemView);
                bodyContainer.addView(picItemView);
                break;
            case R.id.apa_btn_add_voice:
                // The recording screen is started with request code 115, which any handling of its
                // result must match.
                RecordActivity.startForResult(this, 115);
                break;
            case R.id.apa_btn_add_video:
                ToastUtils.showToast(this, "视频");
                break;
            case R.id.apa_btn_add_vote:
                ToastUtils.showToast(this, "投票");
                break;
            case R.id.apa_btn_add_link:
                // Same pattern as the text row: wire and tag the delete button, then append the
                // row.
                View linkItemView = LayoutInflater.from(this).inflate(R.layout.item_publish_add_link,bodyContainer,false);
                linkItemView.findViewById(R.id.ipal_btn_del).setOnClickListener(itemClickListener);
                linkItemView.findViewById(R.id.ipal_btn_del).setTag(linkItemView);
                bodyContainer.addView(linkItemView);
                break;
        }
    }

    /**
     * Writes all three selected states at once, so the previous choice is cleared without tracking
     * it.
     */
    private void setWorkTypeSelected(boolean quanzhi,boolean jianzhi,boolean shixi) {
        tvQuanzhi.setSelected(quanzhi);
        tvJianzhi.setSelected(jianzhi);
        tvShixi.setSelected(shixi);
    }

    /**
     * Sets all four education labels together, so exactly the one passed true remains selected.
     */
    private void setEducationSelected(boolean benke,boolean dazhuan,boolean gaozhong,boolean chuzhong) {
        tvBenke.setSelected(benke);
        tvDazhuan.setSelected(dazhuan);
        tvGaozhong.setSelected(gaozhong);
        tvChuzhong.setSelected(chuzhong);
    }

}
