package com.zenlavik.bdw.api;

/**
 * Client of the live host (?svc=live&cmd=...).
 */
public class LiveApiClient extends BaseApiClient {

    /**
     * @param testHost false at every call site; all hosts are BuildConfig.BACKEND_URL here
     */
    public LiveApiClient(boolean testHost) {
    }
}
