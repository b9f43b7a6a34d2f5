package com.telvomex.sadrivideo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.telvomex.sadrivideo.model.Comment;
import com.telvomex.sadrivideo.model.Setting;
import com.telvomex.sadrivideo.util.Util;

import org.junit.Test;

import java.util.ArrayList;
import java.util.UUID;

public class ApiClientTest {

    @Test
    public void callsTheBackendAndTheAdServer() throws Exception {
        ApiService api = ApiClient.getApiService(Util.BASE_URL);
        String userId = api.getUserId(UUID.randomUUID().toString()).execute().body();

        String videoId = UUID.randomUUID().toString();
        assertEquals("success", api.addComment(userId, "nice song", videoId).execute().body());
        ArrayList<Comment> comments = api.getComments(userId, videoId).execute().body();
        assertEquals(1, comments.size());
        assertEquals("nice song", comments.get(0).comment);

        Setting setting = api.getSettings(userId, 1).execute().body();
        assertNotNull(setting.youtubeApi);

        ApiService adApi = ApiClient.getApiService(Util.BASE_URL_FOR_AD);
        assertNotNull(adApi.getAds(userId, "com.telvomex.sadrivideo").execute().body().adid);
    }
}
