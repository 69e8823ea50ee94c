/*
 * The content view is inflated and bound, then measured once at its natural size, which fixes the
 * dialog size and feeds the placement math in positionAtView. Each of the four option taps
 * forwards to the listener and then hides the panel. Dismissal reports onDismissed.
 * updateToggleStates repaints three toggles from the caller's flags; the camera option has no
 * state.
 */
package com.zenlavik.bdw.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;

/**
 * Floating panel with beauty, flashlight, voice and camera toggles, shown above an anchor view.
 */

public class ControlDialog extends DialogWrapper {

    public interface ControlListener {
        void onDismissed();

        void onBeautySelected();

        void onFlashLightSelected();

        void onVoiceSelected();

        void onCameraSelected();
    }

    @BindView(R.id.tvBeauty)
    TextView beauty;
    @BindView(R.id.tvFlashLight)
    TextView flashLight;
    @BindView(R.id.tvVoice)
    TextView voice;

    /**
     * Measured once in the constructor; positionAtView relies on them matching the shown size.
     */
    private final int dialogWidth;
    private final int dialogHeight;
    private ControlListener listener;

    public ControlDialog(Activity activity) {
        super(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_control, null, false);
        // Binding assigns the three TextView fields and click handlers, which updateToggleStates
        // needs before it can run.
        ButterKnife.bind(this, contentView);
        setContent(contentView);
        // UNSPECIFIED lets the layout report its wrap size; for example, content measuring 300x120
        // px yields a 300x120 dialog.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        dialogWidth = contentView.getMeasuredWidth();
        dialogHeight = contentView.getMeasuredHeight();
        setSize(dialogWidth, dialogHeight);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The listener is read at dismissal time, so one set after construction still
                // receives the callback.
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });
    }

    @OnClick(R.id.tvBeauty)
    public void onBeauty() {
        if (listener != null) {
            listener.onBeautySelected();
        }
        // The callback runs before the panel is hidden, and the same order is used by all four
        // handlers.
        hide();
    }

    @OnClick(R.id.tvFlashLight)
    public void onFlashLight() {
        if (listener != null) {
            listener.onFlashLightSelected();
        }
        hide();
    }

    @OnClick(R.id.tvVoice)
    public void onVoice() {
        if (listener != null) {
            listener.onVoiceSelected();
        }
        hide();
    }

    @OnClick(R.id.tvCameraChange)
    public void onCamera() {
        if (listener != null) {
            listener.onCameraSelected();
        }
        hide();
    }

    public void positionAtView(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The panel is centered horizontally on the anchor and lifted above it by its own height
        // plus the anchor's height. Example: an anchor at (500, 1600), 100x80, with a 300x120
        // panel gives x = 500 - 100 = 400 and y = 1600 - 120 - 80 = 1400.
        int x = (location[0] - ((this.dialogWidth - view.getWidth()) / 2));
        int y = location[1] - this.dialogHeight - view.getHeight();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = x;
        layoutParams.y = y;
        // This alpha applies to the whole window, so the panel and its text are drawn partly
        // transparent.
        layoutParams.alpha = 0.7f;
        window.setAttributes(layoutParams);
        // LEFT|TOP gravity makes x and y offsets from the top-left, matching the screen
        // coordinates computed above.
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        show();
    }

    /**
     * Each flag picks the on icon with pink text when true and the off icon with grey text when
     * false.
     */
    public void updateToggleStates(boolean isBeauty, boolean isFlash, boolean isMute) {
        int beautyRes = isBeauty ? R.mipmap.beauty_on_icon : R.mipmap.beauty_off_icon;
        // Zeros clear the top, right and bottom drawables, leaving only the icon on the left.
        beauty.setCompoundDrawablesWithIntrinsicBounds(beautyRes, 0, 0, 0);
        beauty.setTextColor(isBeauty
                ? ContextCompat.getColor(BaseApp.getInstance(), R.color.text_pink_color)
                : ContextCompat.getColor(BaseApp.getInstance(), R.color.text_grey_color));

        int flashRes = isFlash ? R.mipmap.flashlight_on_icon : R.mipmap.flashlight_off_icon;
        flashLight.setCompoundDrawablesWithIntrinsicBounds(flashRes, 0, 0, 0);
        flashLight.setTextColor(isFlash
                ? ContextCompat.getColor(BaseApp.getInstance(), R.color.text_pink_color)
                : ContextCompat.getColor(BaseApp.getInstance(), R.color.text_grey_color));

        int voiceRes = isMute ? R.mipmap.voice_on_icon : R.mipmap.voice_off_icon;
        voice.setCompoundDrawablesWithIntrinsicBounds(voiceRes, 0, 0, 0);
        voice.setTextColor(isMute
                ? ContextCompat.getColor(BaseApp.getInstance(), R.color.text_pink_color)
                : ContextCompat.getColor(BaseApp.getInstance(), R.color.text_grey_color));
    }

    /**
     * Passing null disables every callback, including onDismissed.
     */
    public void setOnDialogClickListener(@Nullable ControlListener listener) {
        this.listener = listener;
    }
}
