/*
 * Fills a shared static java.util.Vector with four weights, 40, 30, 10 and 20, which sum to 100.
 */
package artificialIntelligence2009;

import java.util.Vector;

//Weighting Factor Vector

public class WeightingVector2009 {

	// vector for weighting factors
	static Vector weighting_vector = new Vector();

	static int element_0 = 0;
	static int element_1 = 0;
	static int element_2 = 0;
	static int element_3 = 0;

	public static void set_weighting_vector() {
		// setSize(4) pads the list with null entries first, since set on an index past the end
		// would throw; repeated calls keep it at four entries.
		weighting_vector.setSize(4);
		element_0 = 40;
		element_1 = 30;
		element_2 = 10;
		element_3 = 20;
		weighting_vector.set(0, element_0);
		weighting_vector.set(1, element_1);
		weighting_vector.set(2, element_2);
		weighting_vector.set(3, element_3);
	}


}
