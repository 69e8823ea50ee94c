// Stand-in for the map SDK's MapView (com.baidu.mapapi.map): a plain view with no map tiles (no map
// server here) that draws the own-location marker where it stands relative to the map centre, and
// moves it as the location or the centre changes.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean paused;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
        marker.setColor(Color.rgb(0x20, 0x60, 0xE0));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        paused = false;
        invalidate();
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        destroyed = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MyLocationData data = map.myLocationData;
        if (paused || destroyed || !map.myLocationEnabled || data == null) {
            return;
        }
        // Pixels per degree at this zoom (256 px tiles); the centre defaults to the marker itself.
        double scale = 256 * Math.pow(2, map.zoom) / 360;
        double centerLat = map.center != null ? map.center.latitude : data.latitude;
        double centerLng = map.center != null ? map.center.longitude : data.longitude;
        float x = (float) (getWidth() / 2f + (data.longitude - centerLng) * scale);
        float y = (float) (getHeight() / 2f - (data.latitude - centerLat) * scale);
        canvas.drawCircle(x, y, 12 * getResources().getDisplayMetrics().density, marker);
    }
}
