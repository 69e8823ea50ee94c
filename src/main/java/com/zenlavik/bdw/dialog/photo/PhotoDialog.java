/*
 * Full-window dialog that pages through a list of image URLs, starting at a chosen one. showPhotos
 * loads the URLs into the adapter, moves to the matching page, sets the counter and shows the
 * dialog. Page changes keep the counter and currentUrl in sync. The dialog is also the click
 * listener for every page, so tapping a photo dismisses it. The save button lazily creates a
 * PhotoSaver and asks for permission, and savePhoto saves currentUrl once that saver exists.
 */
package com.zenlavik.bdw.dialog.photo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.dialog.PhotoSaver;
import com.zenlavik.bdw.tools.AnimatorUtils;

import java.util.List;
import java.util.Locale;

public class PhotoDialog extends Dialog implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private final PhotoPagerAdapter adapter = new PhotoPagerAdapter(this);

    private ViewPager viewPager;

    private TextView countView;

    private View bottomLayout;

    private Context context;

    private List<String> urls;
    private String       currentUrl;
    private int          pageCount;

    private PhotoSaver photoSaver;



    public PhotoDialog(@NonNull Context context) {
        this(context, true);
    }

    public PhotoDialog(@NonNull Context ctx, boolean isFullScreenIfVersionMeet) {
        // The full-screen style is used only on API 21 or later and only when the flag is true; on
        // API 19 the flag is ignored and the plain style applies.
        super(ctx, (Build.VERSION.SDK_INT >= 21 && isFullScreenIfVersionMeet) ? R.style.BottomTransparentFullscreenDialogStyle : R.style.BottomTransparentDialogStyle);
        context = ctx;
        // The title feature must be requested before setContentView, or the window rejects it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_photo);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        viewPager = (ViewPager) findViewById(R.id.dp_viewpager);
        viewPager.setPageMargin(context.getResources().getDimensionPixelOffset(R.dimen.photo_viewpager_margin));
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(adapter);

        countView = (TextView) findViewById(R.id.dt_tv_count);

        findViewById(R.id.dt_btn_save).setOnClickListener(this);

        bottomLayout = findViewById(R.id.dt_rlyt_bottom);
    }

    /**
     * A null or empty list returns early, so the dialog is not shown.
     */
    public void showPhotos(List<String> list, String currentUrl) {
        if (list == null || list.isEmpty()) {
            return;
        }
        urls = list;

        this.currentUrl = currentUrl;

        int position = 0;
        // When currentUrl is missing or not in the list, position stays 0 and the first page
        // opens.
        for (int i = 0; i < urls.size(); i++) {
            if (TextUtils.equals(currentUrl, urls.get(i))) {
                position = i;
                break;
            }
        }

        pageCount = urls.size();

        adapter.setUrls(urls);
        // A limit equal to the page count keeps every page alive instead of rebuilding pages
        // during swipes.
        viewPager.setOffscreenPageLimit(pageCount);
        viewPager.setCurrentItem(position);

        // The label is one-based: opening the third of five URLs gives position 2 and shows "3 /
        // 5".
        countView.setText(String.format(Locale.getDefault(), "%1$d / %2$d", (position + 1), pageCount));

        AnimatorUtils.alpha2Show(bottomLayout);

        super.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dt_btn_save:
                if (photoSaver == null)
                    photoSaver = new PhotoSaver((Activity) context);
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
        countView.setText(String.format(Locale.getDefault(), "%1$d / %2$d", (position + 1), pageCount));
        // currentUrl always follows the visible page, so a save targets what is on screen.
        currentUrl = urls.get(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void savePhoto() {
        // This does nothing until the save button has created photoSaver.
        if (photoSaver != null)
            photoSaver.saveImage(currentUrl);
    }
}
