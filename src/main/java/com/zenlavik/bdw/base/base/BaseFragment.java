/*
 * Base for the app's support-library fragments: it records which lifecycle callback ran last,
 * binds views with ButterKnife, and hands layout choice and view setup to subclasses through
 * getLayoutId and initView. It registers with the default EventBus for its whole life, turning
 * login and logout string events into overridable hooks. It also reuses two lazily built confirm
 * dialogs whose buttons call empty hooks, and forwards loading requests to a BaseActivity host.
 */
package com.zenlavik.bdw.base.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.tools.GlobalTools;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public abstract class BaseFragment extends Fragment {

    protected GlobalTools tools;

    private Unbinder unbinder;

    /**
     * One value per lifecycle callback, so the field below always holds the callback entered most
     * recently.
     */
    private enum LifeCycleState {
        CREATE, START, RESUME, PAUSE, STOP, DESTROY
    }

    /**
     * Each callback stores its value before calling super, so isStateResumed is true only from
     * onResume until the next onPause.
     */
    private LifeCycleState state = LifeCycleState.CREATE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        state = LifeCycleState.CREATE;
        super.onCreate(savedInstanceState);
        tools = GlobalTools.getInstance();
        // Registered here and unregistered in onDestroy, so events arrive from create to destroy,
        // even while the fragment is stopped or has no view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        state = LifeCycleState.START;
        super.onStart();
    }

    @Override
    public void onResume() {
        state = LifeCycleState.RESUME;
        super.onResume();
    }

    @Override
    public void onPause() {
        state = LifeCycleState.PAUSE;
        super.onPause();
    }

    @Override
    public void onStop() {
        state = LifeCycleState.STOP;
        super.onStop();
    }

    @Override
    public void onDestroy() {
        state = LifeCycleState.DESTROY;
        // Unregistering first keeps event handlers from running during teardown; the dialogs are
        // then dismissed so their windows do not outlive the fragment, and nulled so a later show
        // builds them again.
        EventBus.getDefault().unregister(this);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (offShelfDialog != null) {
            offShelfDialog.dismiss();
            offShelfDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container; attaching here too would add it twice.
        View view = inflater.inflate(getLayoutId(inflater, container, savedInstanceState), container, false);
        // The binding is released in onDestroyView; since the view can be rebuilt while the
        // fragment lives, each onCreateView binds afresh.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView has returned, so ButterKnife-bound views are already set when
        // initView reads them.
        initView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // unbinder stays null only if onCreateView never completed.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public final boolean isStateResumed() {
        return state == LifeCycleState.RESUME;
    }

    @LayoutRes
    protected abstract int getLayoutId(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState);

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * Empty so subclasses can override it; delivery is on the main thread whatever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMainThreadEvent(MessageEvent event) {
    }

    /**
     * With the default thread mode this runs on the posting thread, so onUserLogin and
     * onUserLogout may run off the main thread when posted from a background thread. Any other
     * string is ignored.
     */
    @Subscribe
    public void onStringCodeEvent(String code) {
        // 通用事件
        if (EventAction.USER_LOGIN.equals(code)) {
            onUserLogin();
        } else if (EventAction.USER_LOGOUT.equals(code)) {
            onUserLogout();
        }
    }

    protected void onUserLogin() {
    }

    protected void onUserLogout() {
    }

    public void showLoading4() {
        // Does nothing when the host is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading2();
        }
    }

    public void hideLoading4() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoading();
        }
    }

    /**
     * Same as showLoading4: the host activity's loading dialog.
     */
    public void showProgressDialog() {
        showLoading4();
    }

    public void hideProgressDialog() {
        hideLoading4();
    }

    public void confirmDelete() {
        showConfirmDialog("确定删除吗?");
    }

    public void confirmOffShelf() {
        showOffShelfDialog("确定下架抢购吗?");
    }

    /**
     * The first call builds and shows the dialog; later calls reuse it and change only the
     * message, so its buttons always call onConfirm or onCancel. getActivity must be non-null on
     * the first call. Closing by back key or an outside touch cancels without calling onCancel.
     */
    public void showConfirmDialog(String msg) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(getActivity())
                    .setMessage(msg)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onConfirm();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onCancel();
                        }
                    })
                    .setCancelable(true)
                    .show();
        } else {
            dialog.setMessage(msg);
            dialog.show();
        }
    }

    /**
     * Same reuse as showConfirmDialog, held in its own field so the two dialogs never share a
     * message; the positive button calls onOffShelfConfirm, and the negative button shares
     * onCancel.
     */
    public void showOffShelfDialog(String msg) {

        if (offShelfDialog == null) {
            offShelfDialog = new AlertDialog.Builder(getActivity())
                    .setMessage(msg)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onOffShelfConfirm();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onCancel();
                        }
                    })
                    .setCancelable(true)
                    .show();
        } else {
            offShelfDialog.setMessage(msg);
            offShelfDialog.show();
        }
    }

    /**
     * Both are built on first show and dismissed and cleared in onDestroy.
     */
    private AlertDialog dialog;
    private AlertDialog offShelfDialog;

    protected void onOffShelfConfirm() {
    }

    protected void onConfirm() {
    }

    /**
     * Reached from the negative button of either dialog, so an override cannot tell which one was
     * declined.
     */
    protected void onCancel() {
    }
}
