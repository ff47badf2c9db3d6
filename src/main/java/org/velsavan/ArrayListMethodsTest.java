/*
 * Checks ArrayListMethods.checkArray and sumResult on the same array with limits 4 and 8. Each
 * case uses its own instance, since sumResult is read after checkArray on that instance.
 */
package org.velsavan;

import org.TestUtils;
import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Test;

public class ArrayListMethodsTest {
	private static Logger logger = Logger.getLogger(ArrayListMethodsTest.class);
	
	@Test
	public final void testAll() {
		try {
			ArrayListMethods test = new ArrayListMethods();
			ArrayListMethods test2 = new ArrayListMethods();
			Assert.assertEquals(2, test.checkArray(4, new int[] { 2, 3, 6, 7, 8 }).size());
			Assert.assertEquals(5, test.sumResult());
			Assert.assertEquals(4, test2.checkArray(8, new int[] { 2, 3, 6, 7, 8 }).size());
			Assert.assertEquals(18, test2.sumResult());
		} catch (Exception e) {
			TestUtils.handleErrorAndFail(e);
		}
	}
}
