/*
 * Orders cells by ascending potential, so a sorted list puts the lowest-potential entry first;
 * equal potentials, and NaN, compare as 0.
 */
package pathPlanning2010;

import java.util.Comparator;

public class QWithPotentialAndParentComparator implements Comparator<QWithPotentialAndParent> {
    @Override
    public int compare(QWithPotentialAndParent l1, QWithPotentialAndParent l2) {
        if(l1.potential < l2.potential){
            return -1;
        } else if(l1.potential > l2.potential){
            return 1;
        } else {
            return 0;
        }
    }
}
