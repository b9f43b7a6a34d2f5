/*
 * Holds the ad identifier that the ad server returns, read as adid.
 */
package com.telvomex.sadrivideo.model;

public class Ad {

    public String adid;
}
