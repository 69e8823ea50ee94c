package com.zenlavik.bdw.api;

/**
 * Client of the shop host: shops, goods, cart, orders, idle items, search and part-time jobs.
 * create(), createService() and createApi() are the names its callers use for getService().
 */
public class ApiClientFactory extends BaseApiClient {

    /**
     * @param testHost false at every call site; all hosts are BuildConfig.BACKEND_URL here
     */
    public ApiClientFactory(boolean testHost) {
    }

    public ApiService create() {
        return getService();
    }

    public ApiService createService() {
        return getService();
    }

    public ApiService createApi() {
        return getService();
    }
}
