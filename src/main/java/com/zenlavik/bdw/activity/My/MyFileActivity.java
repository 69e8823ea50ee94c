/*
 * Shows three rows, for picture, audio and video, and opens a separate screen for whichever row is
 * tapped. onInitViews sets the toolbar title and registers the activity as the click listener for
 * the three row layouts, and onClick routes each tap by view id.
 */
package com.zenlavik.bdw.activity.My;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseActivity;

/**
 * 我的档案
 */

public class MyFileActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_pic_file)
    TextView tvPicFile;
    @BindView(R.id.rl_pic_file)
    RelativeLayout rlPicFile;
    @BindView(R.id.tv_audio_file)
    TextView tvAudioFile;
    @BindView(R.id.rl_audio_file)
    RelativeLayout rlAudioFile;
    @BindView(R.id.tv_video_file)
    TextView tvVideoFile;
    @BindView(R.id.rl_video_file)
    RelativeLayout rlVideoFile;

    /**
     * The layout returned here must contain every id bound above, because the binding lookup
     * throws when a required view is missing.
     */
    @Override
    protected int getLayoutId2() {
        return R.layout.activty_my_file;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitleResWithIcon(R.id.toolbar, R.string.main_account_my_files, false);
        // Only the row layouts get listeners, so a tap on a row's text view reaches onClick only
        // if that view sits inside the row and does not consume the click.
        rlPicFile.setOnClickListener(this);
        rlAudioFile.setOnClickListener(this);
        rlVideoFile.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // An id with no case is ignored, and every target screen is started with a null extras
        // argument.
        switch (view.getId()) {
            case R.id.rl_pic_file:
                globalTools.startIntentActivity(activity, MyPicFileActivity.class, null);
                break;
            case R.id.rl_audio_file:
                globalTools.startIntentActivity(activity, MyAudioFileActivity.class, null);
                break;
            case R.id.rl_video_file:
                globalTools.startIntentActivity(activity, MyVideoFileActivity.class, null);
                break;
        }
    }
}
