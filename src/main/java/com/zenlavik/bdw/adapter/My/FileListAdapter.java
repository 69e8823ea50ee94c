/*
 * Binds a user's files into rows with a thumbnail, name, date, size and description. The thumbnail
 * depends on file type and stream type: images load their own picture, while audio and video show
 * a fixed drawable per format. The launcher icon is Glide's fallback when a load fails.
 */
package com.zenlavik.bdw.adapter.My;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.InflatingListAdapter;
import com.zenlavik.bdw.base.ViewFinder;
import com.zenlavik.bdw.bean.My.MyFileListBean;

public class FileListAdapter extends InflatingListAdapter<MyFileListBean> {

    public FileListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = View.inflate(context, R.layout.ad_my_file_list, null);
        MyFileListBean item = getItem(position);
        ImageView pic = (ImageView) ViewFinder.findCachedView(convertView, R.id.iv_file_pic);
        TextView name = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_file_name);
        TextView date = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_file_date);
        TextView size = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_file_size);
        TextView description = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_file_description);

        // One options object serves every branch; error only applies when a load fails, not when
        // nothing is loaded.
        RequestOptions options3 = new RequestOptions().error(R.mipmap.ic_launcher);
        //文件类别：0：图片；1：音频；2：视频
        if (item.getFileType() == 0) {                                  //图片直接显示文件图片
            Glide.with(context).load(item.getFilePic()).apply(options3).into(pic);
        } else if (item.getFileType() == 1) {                           //音频-mp3/ogg/wav，直接放类型图片。
            if (item.getStreamType() == 0) {      // 0:mp3;1:ogg;2:wav
                Glide.with(context).load(R.drawable.mp3).apply(options3).into(pic);
            } else if (item.getStreamType() == 1) {
                Glide.with(context).load(R.drawable.ogg).apply(options3).into(pic);
            } else if (item.getStreamType() == 2) {
                Glide.with(context).load(R.drawable.wav).apply(options3).into(pic);
            }
        } else if (item.getFileType() == 2) {                       //视频-mp4/avi。
            // Video has no third format: fileType 2 with streamType 1 shows the avi drawable, but
            // streamType 2 issues no load at all.
            if (item.getStreamType() == 0) {  // 0:mp4;1:avi
                Glide.with(context).load(R.drawable.mp4).apply(options3).into(pic);
            } else if (item.getStreamType() == 1) {
                Glide.with(context).load(R.drawable.avi).apply(options3).into(pic);
            }
        }

        name.setText(item.getFileName());
        date.setText(item.getFileDate());
        size.setText(item.getFileSize());
        description.setText(item.getFileDescription());
        return convertView;
    }


}
