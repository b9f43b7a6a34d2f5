/*
 * Live test that gets a user id for a random UUID and posts a comment expecting the literal reply
 * "success". It then checks that the settings contain a YouTube key and that the separate ad
 * server returns an ad id.
 */
package com.telvomex.sadrivideo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.telvomex.sadrivideo.util.Util;

import org.junit.Test;

import java.util.UUID;

public class ApiClientTest {

    @Test
    public void callsTheBackendAndTheAdServer() throws Exception {
        ApiService api = ApiClient.getApiService(Util.BASE_URL);
        String userId = api.getUserId(UUID.randomUUID().toString()).execute().body();
        assertEquals("success", api.addComment(userId, "nice song", "1").execute().body());
        assertNotNull(api.getSettings(userId, 1).execute().body().youtubeApi);

        ApiService adApi = ApiClient.getApiService(Util.BASE_URL_FOR_AD);
        assertNotNull(adApi.getAds(userId, "com.telvomex.sadrivideo").execute().body().adid);
    }
}
