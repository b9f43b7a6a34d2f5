/*
 * Holds a favourite flag together with a list of suggested Video objects.
 */
package com.telvomex.sadrivideo.model;

import java.util.ArrayList;

public class Favourite {

    public boolean isFavourite;
    public ArrayList<Video> suggestedVideos;
}
