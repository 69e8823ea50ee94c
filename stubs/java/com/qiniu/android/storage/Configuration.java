/*
 * Stand-in for the Qiniu Android upload SDK (com.qiniu.android), whose real uploads go to the
 * vendor's cloud. Uploads go to the backend replacement instead: a multipart POST to
 * BuildConfig.BACKEND_URL + "upload", which stores the file under its key and serves it back.
 */
package com.qiniu.android.storage;

import com.qiniu.android.common.AutoZone;
import com.qiniu.android.common.Zone;

public final class Configuration {

    public final Zone zone;

    private Configuration(Builder builder) {
        zone = builder.zone;
    }

    public static class Builder {
        private Zone zone = AutoZone.autoZone;

        public Builder zone(Zone zone) {
            this.zone = zone;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
