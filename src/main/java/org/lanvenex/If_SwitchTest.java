/*
 * Checks If_Switch's mapping from a weather word and a temperature word to a season name. It
 * covers each recognised pairing and several unknown or mismatched pairs that must give
 * UNRECOGNISED. Results are upper-cased before comparison, so the letter case of returnSeason's
 * text does not matter.
 */
package org.lanvenex;

import junit.framework.AssertionFailedError;

import org.TestUtils;
import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Test;

public class If_SwitchTest {
	private static Logger logger = Logger.getLogger(If_SwitchTest.class.getName());

	@Test
	public void testLesson3() {
		try {
			If_Switch season1 = new If_Switch("SNOWY", "COLD");
			Assert.assertEquals("WINTER", season1.returnSeason().toUpperCase());
			If_Switch season2 = new If_Switch("SUNNY", "WARM");
			Assert.assertEquals("SPRING", season2.returnSeason().toUpperCase());
			// The temperature decides here: SNOWY with WARM still expects SPRING, while SNOWY with
			// HOT expects UNRECOGNISED.
			If_Switch season3 = new If_Switch("SNOWY", "WARM");
			Assert.assertEquals("SPRING", season3.returnSeason().toUpperCase());
			If_Switch season4 = new If_Switch("SUNNY", "HOT");
			Assert.assertEquals("SUMMER", season4.returnSeason().toUpperCase());
			If_Switch season5 = new If_Switch("SNOWY", "HOT");
			Assert.assertEquals("UNRECOGNISED", season5.returnSeason().toUpperCase());
			If_Switch season6 = new If_Switch("RAINY", "WARM");
			Assert.assertEquals("AUTUMN", season6.returnSeason().toUpperCase());
			If_Switch season7 = new If_Switch("RAINY", "COLD");
			Assert.assertEquals("UNRECOGNISED", season7.returnSeason().toUpperCase());
			If_Switch season8 = new If_Switch("SUNNY", "COLD");
			// This case only rules out SUMMER for SUNNY with COLD and leaves the exact result
			// open.
			Assert.assertNotEquals("SUMMER", season8.returnSeason().toUpperCase());
			If_Switch season9 = new If_Switch("TEXT", "TEXT");
			Assert.assertEquals("UNRECOGNISED", season9.returnSeason().toUpperCase());
			If_Switch season10 = new If_Switch("RAINY", "TEXT");
			Assert.assertEquals("UNRECOGNISED", season10.returnSeason().toUpperCase());
			If_Switch season11 = new If_Switch("TEXT", "COLD");
			Assert.assertEquals("UNRECOGNISED", season11.returnSeason().toUpperCase());
			// The same words in swapped order must not match, so the first argument is read as the
			// weather and the second as the temperature.
			If_Switch season12 = new If_Switch("COLD", "SUNNY");
			Assert.assertEquals("UNRECOGNISED", season12.returnSeason().toUpperCase());
			If_Switch season13 = new If_Switch("RAINY", "HOT");
			Assert.assertEquals("UNRECOGNISED", season13.returnSeason().toUpperCase());
			logger.info("OK");
		} catch (AssertionFailedError | NullPointerException e) {
			TestUtils.handleErrorAndFail(e);
		}
	}
}
