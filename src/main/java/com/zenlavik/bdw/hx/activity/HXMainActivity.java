/*
 * Replaces the bottom tab bar of an inherited chat main screen with an app-specific bar and routes
 * its clicks. onCreate lets the superclass build the screen, empties the container with id
 * main_bottom, inflates the new bar, gives each of its direct children one shared click listener,
 * and then simulates a click on the message button. Message and friend clicks swap the two tab
 * icons and pass the inherited onTabClicked a view that carries the superclass's tab id. Home,
 * discover and account clicks start the app's own main activity and post a matching EventBus
 * action.
 */
package com.zenlavik.bdw.hx.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chatuidemo.ui.MainActivity;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.event.EventAction;

import de.greenrobot.event.EventBus;

public class HXMainActivity extends MainActivity {

    /**
     * Holds the activity so the anonymous listener below can pass it as a Context; inside the
     * listener, plain this is the listener itself.
     */
    private HXMainActivity self = this;

    /**
     * Returns false without starting anything when the context is a BaseActivity whose
     * needLogin() returns true. Any other context, including one that is not a BaseActivity,
     * starts this screen and gets true.
     */
    public static boolean launch(Context context) {
        if (context instanceof BaseActivity && ((BaseActivity) context).needLogin()) {
            return false;
        }

        context.startActivity(new Intent(context, HXMainActivity.class));
        return true;
    }

    private TextView messageTab,friendTab;
    private View messageView,friendView;

    @Override
    protected void onCreate(Bundle arg0) {
        // This must run first: this class never sets a content view, so the main_bottom lookup
        // below depends on the layout the superclass installs.
        super.onCreate(arg0);

        ViewGroup bottomGroup = (ViewGroup) findViewById(R.id.main_bottom);

        // Drops whatever the superclass put in the bar, so only the inflated layout remains.
        bottomGroup.removeAllViews();

        LayoutInflater inflater = getLayoutInflater();
        // attachToRoot is false, so the call returns the inflated layout itself with layout params
        // made for bottomGroup; addView attaches it after its children are wired.
        ViewGroup insertLayout = (ViewGroup)inflater.inflate(R.layout.layout_hx_main_tab,bottomGroup,false);


        // Only direct children get the listener, so a tab button nested deeper in the layout would
        // not react.
        for (int i = 0; i < insertLayout.getChildCount(); i++) {
            View child = insertLayout.getChildAt(i);
            child.setOnClickListener(tabClickListener);
        }

        // unreadLabel is not declared here; it is pointed at the count view inside the new bar.
        unreadLabel = (TextView)insertLayout.findViewById(R.id.hx_main_tv_unreadCount);
        messageTab = (TextView)insertLayout.findViewById(R.id.hx_main_tv_msg);
        friendTab = (TextView)insertLayout.findViewById(R.id.hx_main_btn_friend);

        bottomGroup.addView(insertLayout);

        // This runs after addView so the button can be found; while messageTab is unselected, the
        // click takes the message branch and selects that tab.
        findViewById(R.id.hx_main_btn_msg).performClick();
    }

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.hx_main_btn_home:
                    // The other activity is started before the event is posted; this screen is not
                    // finished here.
                    com.zenlavik.bdw.biz.main.MainActivity.start(HXMainActivity.this);
                    EventBus.getDefault().post(EventAction.JUMP_TO_HOME);
                    break;
                case R.id.hx_main_btn_msg:
                    //显示
                    if (!messageTab.isSelected()) {
                        messageTab.setSelected(true);
                        messageTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.xx2, 0, 0);
                        friendTab.setSelected(false);
                        friendTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hy1, 0, 0);

                        // Built once and reused; this bare View is never added to the layout and
                        // only carries the btn_conversation id to onTabClicked.
                        if(messageView == null) {
                            messageView = new View(self);
                            messageView.setId(R.id.btn_conversation);
                        }
                        onTabClicked(messageView);
                    }
                    break;

                case R.id.hx_main_btn_friend:
                    if (!friendTab.isSelected()) {
                        messageTab.setSelected(false);
                        messageTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.xx1, 0, 0);
                        friendTab.setSelected(true);
                        friendTab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.hy2, 0, 0);

                        if(friendView == null) {
                            friendView = new View(self);
                            friendView.setId(R.id.btn_address_list);
                        }
                        onTabClicked(friendView);
                    }

                    break;
                case R.id.hx_main_btn_discover:
                    com.zenlavik.bdw.biz.main.MainActivity.start(HXMainActivity.this);
                    EventBus.getDefault().post(EventAction.JUMP_TO_DISCOVER);
                    break;
                case R.id.hx_main_btn_account:
                    com.zenlavik.bdw.biz.main.MainActivity.start(HXMainActivity.this);
                    EventBus.getDefault().post(EventAction.JUMP_TO_ACCOUNT);
                    break;
            }

        }
    };
}
