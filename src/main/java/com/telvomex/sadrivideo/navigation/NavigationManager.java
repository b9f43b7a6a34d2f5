/*
 * Callback contract for switching the visible screen, with an option to record the switch in
 * history.
 */
package com.telvomex.sadrivideo.navigation;

public interface NavigationManager {

    void defaultFragment(int resId, boolean saveInHistory);
    void favouriteFragment();
}
