/*
 * Lays out, in one horizontal row, the host avatar, a two-line text with the host's name and room
 * number, a guest counter and a scrollable strip of guest avatars. Guests are kept in a map keyed
 * by identifier. Each add or remove changes the map and then rebuilds the counter and the whole
 * avatar strip from it.
 */
package com.zenlavik.bdw.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.TIMUserProfile;
import com.zenlavik.bdw.tools.GlideUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Title bar of a live room: the host's avatar, name and room number, the number of guests and a
 * row of their avatars in arrival order.
 */
public class LiveTitleView extends LinearLayout {

    private final ImageView hostAvatar;
    private final TextView hostInfo;
    private final TextView guestCount;
    private final LinearLayout guestAvatars;
    /**
     * 32 dp in pixels: 96 px at density 3, which makes the host text padding 24 px and the guest
     * margin 12 px.
     */
    private final int avatarSize;

    /**
     * Guests by identifier, so a profile that arrives twice is listed once.
     */
    private final Map<String, TIMUserProfile> guests = new LinkedHashMap<>();

    public LiveTitleView(Context context) {
        this(context, null);
    }

    public LiveTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        avatarSize = (int) (32 * getResources().getDisplayMetrics().density);

        hostAvatar = new ImageView(context);
        hostAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(hostAvatar, new LayoutParams(avatarSize, avatarSize));

        hostInfo = new TextView(context);
        hostInfo.setTextColor(0xFFFFFFFF);
        hostInfo.setPadding(avatarSize / 4, 0, avatarSize / 4, 0);
        addView(hostInfo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        guestCount = new TextView(context);
        guestCount.setTextColor(0xFFFFFFFF);
        addView(guestCount, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // The strip scrolls sideways within the weighted remaining width, so many guests do not
        // make the row any wider.
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        scroller.setHorizontalScrollBarEnabled(false);
        guestAvatars = new LinearLayout(context);
        scroller.addView(guestAvatars);
        addView(scroller, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // Fills the counter with a count of zero before any guest arrives.
        showGuests();
    }

    public void setHostProfile(TIMUserProfile profile, int roomId) {
        GlideUtil.loadHeadPortrait(hostAvatar, profile.getFaceUrl());
        // Name and room number on two lines, with the name falling back as in displayName.
        hostInfo.setText(String.format(Locale.getDefault(), "%s\n房间号:%d", displayName(profile), roomId));
    }

    public void addGuest(TIMUserProfile profile) {
        // Putting an identifier that is already present replaces the profile but keeps its first
        // position, as LinkedHashMap ordering ignores re-insertion.
        guests.put(profile.getIdentifier(), profile);
        showGuests();
    }

    /**
     * Rebuilds once for the whole batch rather than once per profile.
     */
    public void addGuests(List<TIMUserProfile> profiles) {
        for (TIMUserProfile profile : profiles) {
            guests.put(profile.getIdentifier(), profile);
        }
        showGuests();
    }

    public void removeGuest(TIMUserProfile profile) {
        // Matched by identifier only, so any profile object with the same identifier removes the
        // entry; an unknown one just triggers a rebuild.
        guests.remove(profile.getIdentifier());
        showGuests();
    }

    private void showGuests() {
        guestCount.setText(String.format(Locale.getDefault(), "%d人", guests.size()));
        // Every avatar view is dropped and recreated, so each change costs work in proportion to
        // the number of guests.
        guestAvatars.removeAllViews();
        for (TIMUserProfile guest : guests.values()) {
            ImageView avatar = new ImageView(getContext());
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Lets accessibility services read out the guest's name.
            avatar.setContentDescription(displayName(guest));
            LayoutParams params = new LayoutParams(avatarSize, avatarSize);
            params.leftMargin = avatarSize / 8;
            guestAvatars.addView(avatar, params);
            GlideUtil.loadHeadPortrait(avatar, guest.getFaceUrl());
        }
    }

    /**
     * An empty nickname falls back to the identifier.
     */
    private static String displayName(TIMUserProfile profile) {
        String name = profile.getNickName();
        return TextUtils.isEmpty(name) ? profile.getIdentifier() : name;
    }
}
