/*
 * Video id, title and numeric category; the notification and tests read these fields.
 */
package com.telvomex.sadrivideo.model;

public class Video {

    public String videoid;
    public String title;
    public int categoryid;
}
