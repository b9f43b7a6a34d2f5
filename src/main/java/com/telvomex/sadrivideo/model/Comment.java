/*
 * Carries a user id, a video id and the comment text as public fields.
 */
package com.telvomex.sadrivideo.model;

public class Comment {

    public String userid;
    public String videoid;
    public String comment;
}
