package com.zenlavik.bdw.api;

/**
 * Client of the main API (/api.php/...): user, account, wallet, notices, suggestions, ads, home, VIP, upload token.
 */
public class MainApiClient extends BaseApiClient {

    /**
     * @param testHost false at every call site; all hosts are BuildConfig.BACKEND_URL here
     */
    public MainApiClient(boolean testHost) {
    }
}
