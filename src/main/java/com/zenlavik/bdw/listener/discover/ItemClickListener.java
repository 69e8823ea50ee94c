package com.zenlavik.bdw.listener.discover;

/**
 * A tapped tag of the discover lists, with its name and the page it opens.
 */
public interface ItemClickListener {

    void onItemClick(String name, String url);
}
