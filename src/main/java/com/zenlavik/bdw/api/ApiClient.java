package com.zenlavik.bdw.api;

import com.zenlavik.bdw.base.BaseApp;

/**
 * Client of the news host: news, library, identity, works, course, source, video, audio, moments
 * and albums.
 */
public class ApiClient extends BaseApiClient {

    /**
     * @param testHost false at every call site; all hosts are BuildConfig.BACKEND_URL here
     */
    public ApiClient(boolean testHost) {
    }

    /**
     * The session token that this client's requests carry.
     */
    public String getToken() {
        return BaseApp.getToken();
    }
}
