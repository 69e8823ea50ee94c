package com.zenlavik.bdw.api;

/**
 * Client of the social host: votes and enrolment.
 */
public class SocialApiClient extends BaseApiClient {

    /**
     * @param testHost false at every call site; all hosts are BuildConfig.BACKEND_URL here
     */
    public SocialApiClient(boolean testHost) {
    }
}
