/*
 * Retrofit endpoint declarations for the app's backend. Every method is an HTTP GET whose relative
 * path already carries a dbname query parameter built from Util.DB_NAME, and its arguments are
 * appended as further query parameters. Calling a method only builds a Call; the request runs when
 * the caller executes or enqueues it, and the body is converted into the declared type, such as a
 * list of Video or a single Setting. The ad endpoints at the end omit dbname and return either an
 * Ad or the raw ResponseBody.
 */
package com.telvomex.sadrivideo.service;

import com.telvomex.sadrivideo.model.Ad;
import com.telvomex.sadrivideo.model.Category;
import com.telvomex.sadrivideo.model.Comment;
import com.telvomex.sadrivideo.model.Favourite;
import com.telvomex.sadrivideo.model.Setting;
import com.telvomex.sadrivideo.model.Video;
import com.telvomex.sadrivideo.util.Util;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {


    /**
     * Interface fields are implicitly static and final; because DB_NAME is a compile-time
     * constant, the concatenations in the annotations below stay constant expressions, which
     * annotation values must be.
     */
    String name = Util.DB_NAME;

    /**
     * Retrofit keeps the fixed dbname pair from the path and adds userid, comment and videoid
     * after it, URL-encoding each value.
     */
    @GET("addComment.php?dbname=" + name)
    Call<String> addComment(@Query("userid") String userID, @Query("comment") String msg, @Query("videoid") String videoID);

    @GET("getComments.php?dbname=" + name)
    Call<ArrayList<Comment>> getComments(@Query("userid") String userID, @Query("videoid") String videoID);

    @GET("updateVideoError.php?dbname=" + name)
    Call<String> updateVideoError(@Query("reason") String msg, @Query("videoid") String videoID, @Query("userid") String userID);

    @GET("saveReview.php?dbname=" + name)
    Call<String> saveReview(@Query("userid") String userID, @Query("review") String msg);

    @GET("getUserId.php?dbname=" + name)
    Call<String> getUserId(@Query("deviceid") String deviceID);

    @GET("setFavouriteVideo2.php?dbname=" + name)
    Call<Favourite> setFavouriteVideo(@Query("userid") String userID, @Query("videoid") String videoID, @Query("package") String packageName);

    @GET("getSuggestedVideos2.php?dbname=" + name)
    Call<Favourite> getSuggestedVideos(@Query("userid") String userID, @Query("videoid") String videoID, @Query("categoryid") int categoryID, @Query("package") String packageName);

    @GET("getFavouriteVideos2.php?dbname=" + name)
    Call<ArrayList<Video>> getFavouriteVideos(@Query("userid") String userID, @Query("package") String packageName);

    /**
     * Paging endpoints take an integer offset; the caller decides how far it advances between
     * pages.
     */
    @GET("getSearchVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getSearchVideos(@Query("userid") String userID, @Query("keyword") String query, @Query("offset") int pagingOffset);

    @GET("getHDVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getHDVideos(@Query("offset") int pagingOffset);

    @GET("getNotificationVideo.php?dbname=" + name)
    Call<Video> getNotificationVideo(@Query("userid") String userID);

    /**
     * The argument named packageName is sent under the filter key, not under package.
     */
    @GET("getTrendingVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getTrendingVideos(@Query("offset") int pagingOffset, @Query("filter") String packageName);

    @GET("getLatestVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getLatestVideos(@Query("offset") int pagingOffset, @Query("filter") String packageName);

    @GET("getSettings.php?dbname=" + name)
    Call<Setting> getSettings(@Query("userid") String id, @Query("count") int count);

    @GET("getCategories.php?dbname=" + name)
    Call<ArrayList<Category>> getCategories();

    @GET("getHistoryVideos2.php?dbname=" + name)
    Call<ArrayList<Video>> getHistoryVideos(@Query("userid") String userID, @Query("offset") int pagingOffset, @Query("package") String packageName);



    @GET("getHomeVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getHomeVideos(@Query("userid") String userID, @Query("offset") int pagingOffset, @Query("filter") String filter);




    @GET("getHomeVideosByCategoryId.php?dbname=" + name)
    Call<ArrayList<Video>> getHomeVideosByCategoryId(@Query("offset") int pagingOffset, @Query("categoryid") int id, @Query("filter") String filter);


    @GET("getHomeVideosBySubCategoryId.php?dbname=" + name)
    Call<ArrayList<Video>> getHomeVideosBySubCategoryId(@Query("offset") int pagingOffset, @Query("subcategoryid") int id, @Query("filter") String filter);


    @GET("insertUserVideo.php?dbname=" + name)
    Call<String> insertUserVideo(@Query("userid") String userID, @Query("videoid") String videoID, @Query("catid") String catID);


    @GET("updateOnServerThatUserMadeAdFree.php?dbname=" + name)
    Call<String> updateOnServerThatUserMadeAdFree(@Query("userid") String userID);


    /**
     * These three paths have no dbname parameter and send the user as uid rather than userid.
     */
    @GET("getAdsForVideoApp.php")
    Call<Ad> getAds(@Query("uid") String userID, @Query("package") String packageName);


    /**
     * ResponseBody hands back the unconverted body, which the caller must close after reading so
     * the connection is released.
     */
    @GET("updateAdsSeen.php")
    Call<ResponseBody> updateAdsSeen(@Query("uid") String userID, @Query("package") String packageName, @Query("adid") String adID);


    @GET("updateBackAdsSeen.php")
    Call<ResponseBody> updateBackAdsSeen(@Query("uid") String userID, @Query("package") String packageName, @Query("adid") String adID);

}
