/*
 * Callbacks the header raises for a new sort order, a chosen space category, or an area tap.
 */
package com.zenlavik.bdw.biz.personalspace.unfold;

import android.view.View;

public interface UnfoldHeaderListener {

    void onOrderChanged(String order);
    void onPersonalSelected();
    void onStoreSelected();
    void onAgentSelected();
    void onNationwideSelected();
    void onAreaClick(View v);

}
