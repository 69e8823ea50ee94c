/*
 * Shows one guest name at a time, queuing any profiles that arrive while a display is running.
 * showProfile sets busy and starts the view's slide-in; that animation's end posts the splash
 * animation. The splash's end waits 2000 ms, hides the view, clears busy and replays the oldest
 * queued profile through showProfile. busy and pendingProfiles are the state shared between
 * callers and the animation callbacks. setupAnimations, called from initViews, must have built
 * both animations before showProfile runs.
 */
package com.zenlavik.bdw.view;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.TIMUserProfile;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BaseRelativeLayout;

import java.util.LinkedList;
import java.util.List;

public class GuestView extends BaseRelativeLayout {

    @BindView(R.id.tvGuest)
    TextView guest;
    @BindView(R.id.sivSplash)
    ShapeImageView splash;

    private Animation guestAnimation;
    private Animation splashAnimation;

    /**
     * Set by showProfile and cleared only 2000 ms after the splash ends, so it covers the whole
     * show cycle.
     */
    private boolean busy = false;

    /**
     * First-in, first-out: showProfile appends at the tail and the delayed runnable removes index
     * 0.
     */
    private List<TIMUserProfile> pendingProfiles = new LinkedList<>();

    public GuestView(Context context) {
        super(context);
    }


    public GuestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // Setting the background here is a side effect of supplying the layout id.
        setBackgroundResource(R.drawable.guest_background);
        return R.layout.view_guest;
    }

    @Override
    protected void initViews() {
        // The whole view stays hidden until the guest animation's onAnimationStart makes it
        // visible.
        setVisibility(INVISIBLE);
        splash.setVisibility(INVISIBLE);
        setupAnimations();
    }

    private void setupAnimations() {
        guestAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_view);
        guestAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting starts the splash after this end callback has returned, not from inside
                // it.
                post(new Runnable() {
                    @Override
                    public void run() {
                        splash.startAnimation(splashAnimation);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        splashAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_splash);
        splashAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                splash.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                splash.setVisibility(INVISIBLE);
                // The name stays on screen for 2000 ms after the splash disappears, then the cycle
                // ends.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(INVISIBLE);
                        busy = false;
                        // Only one profile is dequeued per cycle; showProfile sees busy as false
                        // and starts it at once, and any later profiles wait for its cycle to end.
                        if (pendingProfiles.size() > 0) {
                            TIMUserProfile profile = pendingProfiles.remove(0);
                            showProfile(profile);
                        }
                    }
                }, 2000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * For example, three calls in quick succession show the first now and queue the other two,
     * which then appear one after another, each after the previous cycle's 2000 ms delay.
     */
    public void showProfile(TIMUserProfile profile) {
        if (busy) {
            pendingProfiles.add(profile);
        } else {
            busy = true;
            showName(profile);
            startShowAnimation();
        }
    }

    private void showName(TIMUserProfile profile) {
        String nickName = profile.getNickName();
        // An empty or null nickname falls back to the profile identifier.
        nickName = TextUtils.isEmpty(nickName) ? profile.getIdentifier() : nickName;
        guest.setText(nickName);
    }

    private void startShowAnimation() {
        startAnimation(guestAnimation);
    }


}
