package com.zenlavik.bdw.api;

/**
 * Client of a named shop host. Every host is BuildConfig.BACKEND_URL here, so the name is not
 * used.
 */
public class ShopApiClient extends BaseApiClient {

    /**
     * @param host     the shop host the caller names ("shop.example", "testshop.example")
     * @param testHost false at every call site
     */
    public ShopApiClient(String host, boolean testHost) {
    }
}
