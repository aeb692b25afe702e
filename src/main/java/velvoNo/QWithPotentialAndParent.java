package velvoNo;

//datatype for storing all statistics from each position (like side/base number and potential)
public class QWithPotentialAndParent {
    /**
     * A 1-based grid cell, its potential taken at creation and the step it was reached from. A
     * null parent marks the root.
     */
    int side;
    int base;
    double potential;
    QWithPotentialAndParent parent;

    public QWithPotentialAndParent(int side,int base,double potential, QWithPotentialAndParent parent){
        this.side=side;
        this.base=base;
        this.potential=potential;
        this.parent=parent;
    }
}
