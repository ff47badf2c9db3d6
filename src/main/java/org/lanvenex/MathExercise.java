package org.lanvenex;

public class MathExercise {

	/** Returns the greatest common divisor of a and b, as a positive number. */
	public long commonDivisor(long a, long b) {
		// Example: (12, -18) gives 6; (0, 0) gives 0.
		a = Math.abs(a);
		b = Math.abs(b);
		while (b != 0) {
			long rest = a % b;
			a = b;
			b = rest;
		}
		return a;
	}
}
