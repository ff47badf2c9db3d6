/*
 * Checks that the four-argument Student constructor stores an ID, first name, last name and phone
 * number that the matching getters then return unchanged.
 */
package org.dralelin;

import org.TestUtils;
import org.apache.log4j.Logger;
import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class StudentTest {
	private static Logger logger = Logger.getLogger(StudentTest.class.getName());
	@Before
	public void setUp() throws Exception {
	}
	@After
	public void tearDown() throws Exception {
	}
	
	@Test
	public final void testStudentIntStringStringInt() {
		// Each field gets a distinct value, so a getter that reads the wrong field fails its
		// assertion.
		Student testCase = new Student(1,"Bob","Bobson",27123432);
		
		try {			
			Assert.assertEquals(1, testCase.getID());
			Assert.assertEquals("Bob", testCase.getFirstName());
			Assert.assertEquals("Bobson", testCase.getLastName());
			Assert.assertEquals(27123432, testCase.getPhoneNumber());
		} catch (Exception e) {
			TestUtils.handleErrorAndFail(e);
		}
	}
}
