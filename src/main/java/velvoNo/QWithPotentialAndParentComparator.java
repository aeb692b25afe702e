/*
 * Orders queued cells by ascending potential, so Collections.sort leaves the lowest-potential cell
 * at index 0; ties and NaN give 0.
 */
package velvoNo;

import java.util.Comparator;

public class QWithPotentialAndParentComparator implements Comparator<QWithPotentialAndParent> {
    @Override
    public int compare(QWithPotentialAndParent l1, QWithPotentialAndParent l2){
        if(l1.potential < l2.potential){
            return -1;
        }else if(l1.potential > l2.potential){
            return 1;
        }else{
            return 0;
        }
    }
}
