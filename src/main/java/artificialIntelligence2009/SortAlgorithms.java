package artificialIntelligence2009;

import java.util.function.ToDoubleFunction;

// Sorting helpers for the angle and score tables of the strategies

public class SortAlgorithms {

	// sorts the values in ascending order
	public static void bubbleSort(double[] values) {
		for (int end = values.length - 1; end > 0; end--) {
			for (int i = 0; i < end; i++) {
				if (values[i] > values[i + 1]) {
					double temp = values[i];
					values[i] = values[i + 1];
					values[i + 1] = temp;
				}
			}
		}
	}

	// sorts the first n rows in ascending order, by column 0 when byFirstColumn is true and by
	// column 1 otherwise; rows move whole, so the other column stays with its row
	public static void selectionSort_double(double[][] rows, int n, boolean byFirstColumn) {
		int column = byFirstColumn ? 0 : 1;
		selectionSort(rows, n, row -> row[column]);
	}

	// the same as selectionSort_double, for whole numbers
	public static void selectionSort_integer(int[][] rows, int n, boolean byFirstColumn) {
		int column = byFirstColumn ? 0 : 1;
		selectionSort(rows, n, row -> row[column]);
	}

	private static <T> void selectionSort(T[] rows, int n, ToDoubleFunction<T> key) {
		for (int i = 0; i < n - 1; i++) {
			int min = i;
			for (int j = i + 1; j < n; j++) {
				if (key.applyAsDouble(rows[j]) < key.applyAsDouble(rows[min])) {
					min = j;
				}
			}
			T temp = rows[i];
			rows[i] = rows[min];
			rows[min] = temp;
		}
	}
}
