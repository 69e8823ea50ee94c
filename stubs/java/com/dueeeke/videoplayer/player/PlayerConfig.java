// Stand-in for the video player's PlayerConfig (com.dueeeke.videoplayer.player): playback options.
package com.dueeeke.videoplayer.player;

public class PlayerConfig {
    public final boolean isCache;
    public final boolean usingSurfaceView;
    public final boolean savingProgress;
    public final boolean enableAudioFocus;

    private PlayerConfig(Builder builder) {
        isCache = builder.isCache;
        usingSurfaceView = builder.usingSurfaceView;
        savingProgress = builder.savingProgress;
        enableAudioFocus = builder.enableAudioFocus;
    }

    public static class Builder {
        private boolean isCache;
        private boolean usingSurfaceView;
        private boolean savingProgress;
        private boolean enableAudioFocus = true;

        public Builder enableCache() {
            isCache = true;
            return this;
        }

        public Builder usingSurfaceView() {
            usingSurfaceView = true;
            return this;
        }

        public Builder savingProgress() {
            savingProgress = true;
            return this;
        }

        public Builder disableAudioFocus() {
            enableAudioFocus = false;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
