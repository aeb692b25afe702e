/*
 * Checks that Comparator2009 picks the strategy with the highest weighted match, and that the two
 * sort helpers order angle tables as the strategies need.
 */
package artificialIntelligence2009;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class SortAlgorithmsTest {

	private static Vector<Integer> strategy(int id, int quadrant, int distance, int closer) {
		return new Vector<Integer>(Arrays.asList(id, quadrant, distance, closer));
	}

	@Test
	void comparatorPicksTheStrategyWithTheHighestScore() {
		// The comparator reads these shared static tables, so they are copied here and restored in
		// finally, which leaves the 31 entries Agent2009Test expects.
		Vector<Vector<Integer>> saved = new Vector<Vector<Integer>>(StrategyPool2009.strategy_container);
		Vector savedWeights = new Vector(WeightingVector2009.weighting_vector);
		try {
			WeightingVector2009.set_weighting_vector();
			StrategyPool2009.strategy_container.clear();
			// the agent matches strategy 0 on the ID (40), strategy 1 on ID and quadrant (70),
			// strategy 2 on nothing (the distance 30 is above its 20)
			StrategyPool2009.strategy_container.add(strategy(1, 2, 0, 0));
			StrategyPool2009.strategy_container.add(strategy(1, 3, 0, 0));
			StrategyPool2009.strategy_container.add(strategy(2, 1, 20, 0));

			Comparator2009 comparator = new Comparator2009();
			comparator.comparator(strategy(1, 3, 30, 1));

			// best_strategy holds the row index, so 1 names the second row, the one scoring 70.
			assertEquals(1, comparator.best_strategy);
		} finally {
			StrategyPool2009.strategy_container.clear();
			StrategyPool2009.strategy_container.addAll(saved);
			WeightingVector2009.weighting_vector.clear();
			WeightingVector2009.weighting_vector.addAll(savedWeights);
		}
	}

	@Test
	void angleSortKeepsEachRowsIndexAndLeavesTheRestAlone() {
		double[][] rows = { { 0.5, 0 }, { -1.2, 1 }, { 0.1, 2 }, { 9, 3 } };

		// With n = 3 only the first three rows are sorted: the keys 0.5, -1.2, 0.1 become -1.2,
		// 0.1, 0.5, each row keeping its index column, and row 3 stays where it is.
		SortAlgorithms.selectionSort_double(rows, 3, true);

		assertArrayEquals(new double[] { -1.2, 1 }, rows[0]);
		assertArrayEquals(new double[] { 0.1, 2 }, rows[1]);
		assertArrayEquals(new double[] { 0.5, 0 }, rows[2]);
		assertArrayEquals(new double[] { 9, 3 }, rows[3]);
	}

	@Test
	void markersComeFirstThenTheAnglesInOrder() {
		double[] angles = { 0.4, -100, 0.0, 0.1, -100 };

		SortAlgorithms.bubbleSort(angles);

		assertArrayEquals(new double[] { -100, -100, 0.0, 0.1, 0.4 }, angles);
	}
}
