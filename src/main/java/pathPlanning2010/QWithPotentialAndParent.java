/*
 * Holds one grid cell with 1-based side and base indices, its potential, and its parent node.
 */
package pathPlanning2010;

public class QWithPotentialAndParent {
	
	int side;
	int base;
	double potential;
	
	QWithPotentialAndParent parent;
	
	public QWithPotentialAndParent (int side, int base, double potential,QWithPotentialAndParent parent ){
		
		this.side = side;
		this.base = base;
		this.potential = potential;
		this.parent = parent;
		
	}
	

}
