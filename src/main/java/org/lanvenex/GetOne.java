package org.lanvenex;

/**
 * Collatz sequences: an even number is halved, an odd one becomes 3n+1, until 1 is reached.
 */
public class GetOne {

	/** Returns the number of steps from n down to 1. */
	public long iterations(long n) {
		long steps = 0;
		while (n != 1) {
			// Example: 6 goes 3, 10, 5, 16, 8, 4, 2, 1, which is 8 steps. n must be at least 1; n
			// = 1 gives 0.
			n = (n % 2 == 0) ? n / 2 : 3 * n + 1;
			steps++;
		}
		return steps;
	}

	/** Returns the number in 1..limit that takes the most steps, the first one on a tie. */
	public long theMostComplexNo(long limit) {
		// With a limit below 2 the loop does not run and the answer is 1.
		long mostComplex = 1;
		long mostSteps = 0;
		for (long n = 2; n <= limit; n++) {
			long steps = iterations(n);
			// Strict comparison keeps the first number on a tie. Example: limit 10 gives 9, with
			// 19 steps.
			if (steps > mostSteps) {
				mostSteps = steps;
				mostComplex = n;
			}
		}
		return mostComplex;
	}
}
