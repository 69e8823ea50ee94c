/*
 * Spreads incoming messages over two barrage lanes. addMessage hands a message to the first hidden
 * BarrageView, or queues it when both lanes are busy. Each lane reports through onAvailable, which
 * takes the oldest queued message and runs it through addMessage again. The queue is read and
 * written only while holding this object's lock.
 */
package com.zenlavik.bdw.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseLinearLayout;
import com.zenlavik.bdw.bean.MsgInfoBean;

import java.util.LinkedList;

public class LiveBarrageView extends BaseLinearLayout implements BarrageView.OnAvailableListener {

    @BindView(R.id.bvFirst)
    BarrageView bvFirst;
    @BindView(R.id.bvSecond)
    BarrageView bvSecond;

    /**
     * Created in every constructor; messages are appended at the tail and polled from the head.
     */
    LinkedList<MsgInfoBean> pendingMsgs;

    public LiveBarrageView(Context context) {
        super(context);
        pendingMsgs = new LinkedList<>();
    }

    public LiveBarrageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pendingMsgs = new LinkedList<>();
    }

    public LiveBarrageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pendingMsgs = new LinkedList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_barrage;
    }

    @Override
    protected void initViews() {
        bvFirst.setOnAvailableListener(this);
        bvSecond.setOnAvailableListener(this);
    }

    public void addMessage(MsgInfoBean msg) {
        synchronized (this){
            BarrageView item = getItem();
            if (item != null) {
                item.showMessage(msg);
            } else {
                pendingMsgs.add(msg);
            }
        }
    }

    private BarrageView getItem() {
        // bvFirst is preferred whenever both lanes are hidden.
        if (bvFirst.isHidden()) {
            return bvFirst;
        }
        if (bvSecond.isHidden()) {
            return bvSecond;
        }
        return null;
    }

    @Override
    public void onAvailable() {
        MsgInfoBean item = null;
        synchronized (this) {
            // poll returns null on an empty queue, so a lane becoming free with nothing waiting
            // does nothing.
            item = pendingMsgs.poll();
        }
        // addMessage runs outside the lock here and checks the lanes again; if neither is hidden
        // at that moment, the message goes back onto the queue at its tail.
        if (item != null) {
            addMessage(item);
        }
    }
}
