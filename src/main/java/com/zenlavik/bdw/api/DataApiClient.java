package com.zenlavik.bdw.api;

/**
 * Client of the data host: Q&A and jump links.
 */
public class DataApiClient extends BaseApiClient {

    /**
     * @param testHost false at every call site; all hosts are BuildConfig.BACKEND_URL here
     */
    public DataApiClient(boolean testHost) {
    }
}
