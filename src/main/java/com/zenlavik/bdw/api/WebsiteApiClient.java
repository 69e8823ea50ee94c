package com.zenlavik.bdw.api;

/**
 * Client of the website host: share information of web pages.
 */
public class WebsiteApiClient extends BaseApiClient {

    /**
     * @param testHost false at every call site; all hosts are BuildConfig.BACKEND_URL here
     */
    public WebsiteApiClient(boolean testHost) {
    }
}
