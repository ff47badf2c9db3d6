/*
 * Checks MathExercise.commonDivisor with ordered, swapped, zero and negative arguments; every
 * expected result is positive, such as 9 for -9 and 27.
 */
package org.lanvenex;

import org.TestUtils;
import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Test;

public class MathExerciseTest {
	private static Logger logger = Logger.getLogger(MathExerciseTest.class);
	
	private MathExercise test = new MathExercise();

	@Test
	public final void testCommonDivisior() {
		try {
			Assert.assertEquals(2L,test.commonDivisor(6, 4));
			// A zero argument paired with 1 expects 1.
			Assert.assertEquals(1L,test.commonDivisor(0, 1));
			Assert.assertEquals(2L,test.commonDivisor(4, 6));
			Assert.assertEquals(1L,test.commonDivisor(-4, -13));
			Assert.assertEquals(9L,test.commonDivisor(-9, 27));
			
		} catch(Exception e) {
			TestUtils.handleErrorAndFail(e);
		}
    }
	
}
