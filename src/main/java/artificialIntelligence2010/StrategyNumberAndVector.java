/*
 * Holds a strategy number and its vector together in two public, mutable fields.
 */
package artificialIntelligence2010;

import client.Vector;

public class StrategyNumberAndVector {
	
	public int number;
	public Vector vector;
	public StrategyNumberAndVector(int number, Vector vector) {
	     this.number = number;
	     this.vector = vector;
	 }

}
