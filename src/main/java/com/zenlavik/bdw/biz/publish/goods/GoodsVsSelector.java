/*
 * Turns the rows of a container into tappable flag selectors and moves their state between the
 * views and the goods data. The constructor walks the container once. It keeps each child
 * ViewGroup as a row and makes this class the click listener of every view in those rows, and
 * View.isSelected is where the choices are held. onClick toggles views under per-row rules,
 * showSelections copies GoodsEditDetails flags into the views, and saveSelections writes them into
 * PublishGoodsBean as 0 or 1. saveSelections must therefore run before the bean is submitted for
 * the choices to be sent.
 */
package com.zenlavik.bdw.biz.publish.goods;

import android.view.View;
import android.view.ViewGroup;

import com.zenlavik.bdw.bean.goods.GoodsEditDetails;

import java.util.ArrayList;
import java.util.List;

/**
 *  商品下面的六个选择器
 */

class GoodsVsSelector implements View.OnClickListener {

    /**
     * Rows in container order; only ViewGroup children are added, so a non-group child does not
     * shift the indexes used by the other methods, which expect at least six rows.
     */
    private final List<ViewGroup> rows = new ArrayList<>();
    private final ViewGroup container;
    private final PublishGoodsBean bean;

    GoodsVsSelector(ViewGroup container, PublishGoodsBean bean) {
        this.container = container;
        this.bean = bean;
        collectRows();
    }

    private void collectRows() {
        for (int i = 0; i < container.getChildCount(); i++) {
            View row = container.getChildAt(i); // get each row
            if (row instanceof ViewGroup) {
                ViewGroup viewRow = (ViewGroup) row;
                rows.add(viewRow);
                // set on each view click listener
                for (int j = 0; j < viewRow.getChildCount(); j++) {
                    viewRow.getChildAt(j).setOnClickListener(this);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping a selected view in any row just clears it, so a row may end with nothing chosen.
        if(v.isSelected()) {
            v.setSelected(false);
        } else {
            // rows 2 to 5 are single choice; rows 4 and 5 also exclude each other
            if (v.getParent() == rows.get(2)
                    || v.getParent() == rows.get(3)
                    || v.getParent() == rows.get(4)
                    || v.getParent() == rows.get(5)) {
                // Clearing the whole tapped row before selecting v keeps one choice per row; rows
                // 0 and 1 skip this and act as independent toggles.
                ViewGroup viewRow = (ViewGroup) v.getParent();
                for (int i = 0; i < viewRow.getChildCount(); i++) {
                    viewRow.getChildAt(i).setSelected(false);
                }

                // Example: with row 5 child 0 selected (vs12), tapping row 4 child 2 clears rows 4
                // and 5 and then selects it, so saveSelections gives vs10 = 1 and vs12 = 0.
                if (v.getParent() == rows.get(4)) {
                    ViewGroup otherRow = rows.get(5);
                    for (int i = 0; i < otherRow.getChildCount(); i++) {
                        otherRow.getChildAt(i).setSelected(false);
                    }
                } else if (v.getParent() == rows.get(5)) {
                    ViewGroup otherRow = rows.get(4);
                    for (int i = 0; i < otherRow.getChildCount(); i++) {
                        otherRow.getChildAt(i).setSelected(false);
                    }
                }
            }
            v.setSelected(true);
        }
    }

    /**
     * Reads children 0, 2 and 4 of each row (only 0 and 2 in rows 3 and 5) as 1 or 0; the pairing
     * of views with fields, e.g. row 2 to vs7, vs9, vs17, must match showSelections.
     */
    void saveSelections() {
        if (!rows.isEmpty()) {
            bean.vs1 = rows.get(0).getChildAt(0).isSelected() ? 1 : 0;
            bean.vs2 = rows.get(0).getChildAt(2).isSelected() ? 1 : 0;
            bean.vs3 = rows.get(0).getChildAt(4).isSelected() ? 1 : 0;
            bean.vs4 = rows.get(1).getChildAt(0).isSelected() ? 1 : 0;
            bean.vs5 = rows.get(1).getChildAt(2).isSelected() ? 1 : 0;
            bean.vs6 = rows.get(1).getChildAt(4).isSelected() ? 1 : 0;
            bean.vs7 = rows.get(2).getChildAt(0).isSelected() ? 1 : 0;
            bean.vs9 = rows.get(2).getChildAt(2).isSelected() ? 1 : 0;
            bean.vs17 = rows.get(2).getChildAt(4).isSelected() ? 1 : 0;
            bean.vs16 = rows.get(3).getChildAt(0).isSelected() ? 1 : 0;
            bean.vs14 = rows.get(3).getChildAt(2).isSelected() ? 1 : 0;
            bean.vs8 = rows.get(4).getChildAt(0).isSelected() ? 1 : 0;
            bean.vs10 = rows.get(4).getChildAt(2).isSelected() ? 1 : 0;
            bean.vs11 = rows.get(4).getChildAt(4).isSelected() ? 1 : 0;
            bean.vs12 = rows.get(5).getChildAt(0).isSelected() ? 1 : 0;
            bean.vs15 = rows.get(5).getChildAt(2).isSelected() ? 1 : 0;
        }
    }

    /**
     * A flag equal to 1 selects the view and any other value clears it; views are set directly, so
     * onClick's one-per-row rules are not applied to loaded flags.
     */
    public void showSelections(GoodsEditDetails bean) {
        if (!rows.isEmpty()) {
            rows.get(0).getChildAt(0).setSelected(bean.is_vs1 == 1);
            rows.get(0).getChildAt(2).setSelected(bean.is_vs2 == 1);
            rows.get(0).getChildAt(4).setSelected(bean.is_vs3 == 1);
            rows.get(1).getChildAt(0).setSelected(bean.is_vs4 == 1);
            rows.get(1).getChildAt(2).setSelected(bean.is_vs5 == 1);
            rows.get(1).getChildAt(4).setSelected(bean.is_vs6 == 1);
            rows.get(2).getChildAt(0).setSelected(bean.is_vs7 == 1);
            rows.get(2).getChildAt(2).setSelected(bean.is_vs9 == 1);
            rows.get(2).getChildAt(4).setSelected(bean.is_vs17 == 1);
            rows.get(3).getChildAt(0).setSelected(bean.is_vs16 == 1);
            rows.get(3).getChildAt(2).setSelected(bean.is_vs14 == 1);
            rows.get(4).getChildAt(0).setSelected(bean.is_vs8 == 1);
            rows.get(4).getChildAt(2).setSelected(bean.is_vs10 == 1);
            rows.get(4).getChildAt(4).setSelected(bean.is_vs11 == 1);
            rows.get(5).getChildAt(0).setSelected(bean.is_vs12 == 1);
            rows.get(5).getChildAt(2).setSelected(bean.is_vs15 == 1);
        }
    }
}
