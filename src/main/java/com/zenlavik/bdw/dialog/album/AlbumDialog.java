/*
 * Dialog that follows the album page being viewed. Each page selection rewrites the counter label,
 * the title and currentUrl from the photo at that index. The save button creates a PhotoSaver on
 * first use and asks for storage permission, and any other clicked view dismisses the dialog.
 */
package com.zenlavik.bdw.dialog.album;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.space.AlbumBean;
import com.zenlavik.bdw.dialog.PhotoSaver;

import java.util.List;
import java.util.Locale;

public class AlbumDialog extends Dialog implements ViewPager.OnPageChangeListener, View.OnClickListener {


    private TextView       countView;
    TextView               titleView;
    /**
     * Indexed by pager position, so it must hold an entry for every page the pager can select.
     */
    private List<AlbumBean.DataBean.PhotoBean> photos;
    private String currentUrl;
    private int    photoCount;

    private Context     context;
    private PhotoSaver photoSaver;


    protected AlbumDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The save button creates the saver lazily, which needs the dialog's owner Activity. Any other
     * clicked view closes the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dt_btn_save:
                if (photoSaver == null)
                    photoSaver = new PhotoSaver(getOwnerActivity());
                photoSaver.requestStoragePermission();
                break;
            default:
                dismiss();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The counter is one-based: selecting position 0 with photoCount 4 shows "1 / 4".
        countView.setText(String.format(Locale.getDefault(), "%1$d / %2$d", (position + 1), photoCount));
        titleView.setText(photos.get(position).getTitle());
        // Keeps the URL of the visible page so later work acts on the photo the user is looking
        // at.
        currentUrl = photos.get(position).getUrl();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
