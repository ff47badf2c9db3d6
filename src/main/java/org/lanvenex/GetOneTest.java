/*
 * Checks GetOne against fixed cases and one random input. iterations maps a starting number to a
 * count, with 0 expected for 1. theMostComplexNo maps a limit to a number no larger than it, such
 * as 3 for a limit of 4.
 */
package org.lanvenex;

import java.io.ByteArrayOutputStream;

import org.TestUtils;
import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Test;

public class GetOneTest {
	private static Logger logger = Logger.getLogger(GetOneTest.class);
	
	private GetOne test = new GetOne();
	
    private final ByteArrayOutputStream outContent = new ByteArrayOutputStream();
	
	
	@Test
	public final void testIterations() {
		try {
			// A start of 1 is the base case, expected to need no iterations at all.
			Assert.assertEquals("Wrong iteration count", 0L, test.iterations(1));
			Assert.assertEquals("Wrong iteration count", 1L, test.iterations(2));
			Assert.assertEquals("Wrong iteration count", 16L, test.iterations(7));
			Assert.assertEquals("Wrong iteration count", 143L, test.iterations(327));
			// For a random start only a nonzero count is asserted, since the exact count is not
			// fixed in advance.
			Assert.assertNotEquals("Wrong iteration count", 0L, test.iterations(TestUtils.randomInt(100, 200)));
			
		} catch(Exception e) {
			TestUtils.handleErrorAndFail(e);
		}
    }
	
	@Test
	public final void testMostComplexNo() {
		try {
			Assert.assertEquals("Wrong the most complicated number", 1L, test.theMostComplexNo(1));
			Assert.assertEquals("Wrong the most complicated number", 2L, test.theMostComplexNo(2));
			Assert.assertEquals("Wrong the most complicated number", 3L, test.theMostComplexNo(3));
			// A limit of 4 expects 3, so the result can fall below the limit rather than equal it.
			Assert.assertEquals("Wrong the most complicated number", 3L, test.theMostComplexNo(4));
			Assert.assertEquals("Wrong the most complicated number", 6L, test.theMostComplexNo(6));
			// Here the expected answer, 171, lies well under the limit of 200, so the method must
			// search below the limit.
			Assert.assertEquals("Wrong the most complicated number", 171L, test.theMostComplexNo(200));
			Assert.assertEquals("Wrong the most complicated number", 327L, test.theMostComplexNo(351));
			
			// The random limit lies in 100..199, so the most complex number is never 1.
			Assert.assertNotEquals("Wrong the most complicated number", 1L, test.theMostComplexNo(TestUtils.randomInt(100, 100)));
			
		} catch(Exception e) {
			TestUtils.handleErrorAndFail(e);
		}
    }
}
