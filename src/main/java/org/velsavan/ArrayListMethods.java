package org.velsavan;

import java.util.ArrayList;
import java.util.List;

public class ArrayListMethods {
	/**
	 * Values build up across calls; checkArray returns this same list.
	 */
	private final List<Integer> result = new ArrayList<>();

	/** Keeps and returns the values below the limit. */
	public List<Integer> checkArray(int limit, int[] values) {
		for (int value : values) {
			if (value < limit) {
				result.add(value);
			}
		}
		return result;
	}

	/** Returns the sum of the values kept by checkArray. */
	public int sumResult() {
		int sum = 0;
		for (int value : result) {
			sum += value;
		}
		return sum;
	}
}
