package com.zenlavik.bdw.widget.recyclerview;

/**
 * Moves an item of the list when it is dragged onto another one.
 */
public interface ItemMoveListener {

    /**
     * Returns whether the item was moved.
     */
    boolean onItemMove(int fromPosition, int toPosition);
}
