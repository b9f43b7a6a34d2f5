/*
 * Plain data holder that pairs a numeric category id with its name.
 */
package com.telvomex.sadrivideo.model;

public class Category {

    public int categoryid;
    public String name;
}
