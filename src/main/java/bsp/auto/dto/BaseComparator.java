/*
 * Orders BaseInfo objects by getMaxX, largest first; equal maxX values compare as 0.
 */
package bsp.auto.dto;

import java.util.Comparator;

class BaseComparator implements Comparator<BaseInfo> {

    @Override
    public int compare(BaseInfo o1, BaseInfo o2) {
        int o1x = o1.getMaxX();
        int o2x = o2.getMaxX();
        if (o1x == o2x) {
            return 0;
        } else if (o1x > o2x) {
            return -1;
        }
        return 1;
    }

}
