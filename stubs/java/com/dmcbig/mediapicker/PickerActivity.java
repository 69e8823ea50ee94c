/*
 * Stand-in for the media picker com.dmcbig.mediapicker (unserved): lists the device's images
 * (and videos, in mode 101) from MediaStore, newest first, in a grid built in code; taps select up
 * to "max_select_count" items ("default_list" preselected) and the done button returns them as
 * "select_result" with result code RESULT_CODE.
 */
package com.dmcbig.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dmcbig.mediapicker.entity.Media;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PickerActivity extends Activity {

    static final int RESULT_CODE = 19901026;
    private static final int MODE_IMAGE_VIDEO = 101;
    private static final int MODE_VIDEO = 102;

    private final List<Media> all = new ArrayList<>();
    private final ArrayList<Media> selected = new ArrayList<>();
    private int maxCount;
    private Button done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int mode = intent.getIntExtra("select_mode", MODE_IMAGE_VIDEO);
        // Only the count limit is read here; the library's picker also takes a file size limit
        // under "max_select_size" and refuses larger files, which this stub never does.
        maxCount = intent.getIntExtra("max_select_count", 40);
        ArrayList<Media> defaults = intent.getParcelableArrayListExtra("default_list");
        if (mode != MODE_VIDEO) query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Media.TYPE_IMAGE);
        if (mode == MODE_IMAGE_VIDEO || mode == MODE_VIDEO) query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Media.TYPE_VIDEO);
        Collections.sort(all, new Comparator<Media>() {
            @Override
            public int compare(Media a, Media b) {
                return Long.compare(b.time, a.time);
            }
        });
        if (defaults != null) {
            for (Media media : defaults) {
                Media listed = find(media.path);
                selected.add(listed != null ? listed : media);
            }
        }
        setContentView(buildLayout());
        updateDone();
    }

    private void query(Uri uri, int type) {
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.SIZE};
        Cursor cursor;
        try {
            cursor = getContentResolver().query(uri, columns, null, null, null);
        } catch (SecurityException e) {
            // No storage permission: nothing to list.
            return;
        }
        if (cursor == null) return;
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path == null) continue;
                File parent = new File(path).getParentFile();
                all.add(new Media(path, cursor.getString(2), cursor.getLong(3), type, cursor.getLong(4),
                        cursor.getInt(0), parent == null ? "" : parent.getName()));
            }
        } finally {
            cursor.close();
        }
    }

    private Media find(String path) {
        for (Media media : all) {
            if (media.path.equals(path)) return media;
        }
        return null;
    }

    private int indexOfSelected(Media media) {
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).path.equals(media.path)) return i;
        }
        return -1;
    }

    private View buildLayout() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CODE, new Intent().putParcelableArrayListExtra("select_result", selected));
                finish();
            }
        });
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.END);
        bar.addView(done);
        root.addView(bar);
        final int cell = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return all.size();
            }

            @Override
            public Object getItem(int position) {
                return all.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(PickerActivity.this);
                view.setLayoutParams(new GridView.LayoutParams(cell, cell));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Media media = all.get(position);
                Glide.with(PickerActivity.this).load(new File(media.path)).into(view);
                view.setAlpha(indexOfSelected(media) >= 0 ? 0.4f : 1f);
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(all.get(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private void toggle(Media media) {
        int index = indexOfSelected(media);
        if (index >= 0) {
            selected.remove(index);
        } else if (selected.size() >= maxCount) {
            Toast.makeText(this, "最多选择" + maxCount + "个", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(media);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + maxCount + ")");
    }
}
