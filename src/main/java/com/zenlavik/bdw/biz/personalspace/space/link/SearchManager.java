/*
 * Controls a search field and a publish button inside a given root view. The constructor binds
 * both views and then attaches itself as their listener. An editor action posts the typed text as
 * a LINK_KEYWORD event, and a publish tap is forwarded to the registered OnPublishClickListener.
 */
package com.zenlavik.bdw.biz.personalspace.space.link;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;

import de.greenrobot.event.EventBus;

public class SearchManager implements View.OnClickListener,TextView.OnEditorActionListener {
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.edt_search)
    EditText edtSearch;

    OnPublishClickListener listener;

    public SearchManager(View root){
        // Binding must come first, because the next two lines use the fields it fills.
        ButterKnife.bind(this,root);
        edtSearch.setOnEditorActionListener(this);
        btnPublish.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // listener starts out null, so setOnPublishClickListener must be called before the first
        // tap.
        listener.onPublishClick2();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String key = edtSearch.getText().toString();
        EventBus.getDefault().post(new MessageEvent(EventAction.LINK_KEYWORD,key));
        // Returning true consumes every editor action, whatever its id, and an empty search string
        // is posted as well.
        return true;
    }


    public void setOnPublishClickListener(OnPublishClickListener listener) {
        this.listener = listener;
    }

    public interface OnPublishClickListener {
        void onPublishClick2();
    }
}
