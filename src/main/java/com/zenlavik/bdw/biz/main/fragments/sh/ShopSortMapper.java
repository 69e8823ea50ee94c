/*
 * Converts between a local sort index and the server's sort code, in both directions.
 */
package com.zenlavik.bdw.biz.main.fragments.sh;

public class ShopSortMapper {
    public static int toApiSort(int i) {
        switch (i) {
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 2;
            default:
                return 1;
        }
    }

    /**
     * Reverses toApiSort: 3 maps to 1, and toApiSort(1) gives 3 again. Any unknown code, including
     * 1, gives 0, which toApiSort maps back to 1.
     */
    public static int fromApiSort(int i) {
        switch (i) {
            case 3:
                return 1;
            case 2:
                return 3;
            case 4:
                return 2;
            default:
                return 0;
        }
    }
}
