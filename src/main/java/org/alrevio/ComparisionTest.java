/*
 * JUnit tests of value equality for ComparableRoad and ComparableTransport. setUp runs once,
 * starts TrafficManagementSystem with (3, 3) and builds the static fixtures that the tests only
 * read; testTransport also builds its own instance. The road tests expect equality to ignore which
 * endpoint comes first and to reject objects of other types, including a plain Road with the same
 * fields.
 */
package org.alrevio;

import org.TestUtils;
import org.activity05.Road;
import org.activity05.TrafficManagementSystem;
import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class ComparisionTest {
  private static Logger logger = Logger.getLogger(ComparisionTest.class.getName());
  /**
   * Built once in setUp and shared by every test, so no test may change them.
   */
  static ComparableRoad road1, road2, road3;
  static ComparableTransport transport1, transport2, transport3;

  @BeforeClass
  public static void setUp() {
    try {
      // Runs first, so the system is set up before any fixture is constructed.
      TrafficManagementSystem.initSystem(3, 3);
      road1 = new ComparableRoad("A", "B", 37);
      // Same endpoints as road1 in reverse order with the same length; testRoadSorting expects the
      // two to be equal.
      road2 = new ComparableRoad("B", "A", 37);
      road3 = new ComparableRoad("C", "D", 180);
      transport1 = new ComparableTransport("A", 5f, 55);
      transport2 = new ComparableTransport("B", 10f, 40);
      transport3 = new ComparableTransport("C", 8f, 300);
    } catch (Exception e) {
      TestUtils.handleErrorAndFail(e);
    }
  }

  @Test
  public void testRoads() {
    try {
      Assert.assertEquals("Road comparision error.", new ComparableRoad("A", "B", 20), new ComparableRoad("A", "B", 20));
      Assert.assertTrue("Road should not be the same as Object", !(new ComparableRoad("A", "B", 20)).equals(new Object()));
      // Same endpoints and length, but a Road that is not a ComparableRoad must compare unequal,
      // so equal field values alone are not enough.
      Assert.assertTrue("Not any Road is ComparableRoad", !(new ComparableRoad("A", "B", 20)).equals(new Road("A", "B", 20)));
      Assert.assertEquals("Road comparision error.", new ComparableRoad("A", "B", 20), new ComparableRoad("B", "A", 20));
    } catch (Exception e) {
      TestUtils.handleErrorAndFail(e);
    }
  }

  @Test
  public void testRoadSorting() {
    try {
      Assert.assertEquals(new ComparableRoad(), new ComparableRoad());
      Assert.assertTrue("Road comparision error", road1.equals(new ComparableRoad("A", "B", 37)));
      Assert.assertTrue("Road comparision error", road1.equals(road2));
      Assert.assertTrue("Road comparision error", road3.equals(new ComparableRoad("C", "D", 180)));
      Assert.assertFalse("Road comparision error", road1.equals(road3));
      Assert.assertFalse("Road comparision error", road1.equals(new Object()));
    } catch (Exception e) {
      logger.error(e);
      Assert.fail();
    }
  }

  @Test
  public void testTransport() {
    ComparableTransport transport = new ComparableTransport("A", 5f, 55);
    try {
      // == compares references, so a separately built instance with equal values must not be
      // identical to transport1.
      Assert.assertFalse("Transport comparision error", transport == transport1);
      // compare through Object.equals(Object)
      Assert.assertFalse("Transport comparision error", ((Object) transport).equals(new Object()));
      // The cast makes the call bind to equals(Object), so an overload taking ComparableTransport
      // would not satisfy it; transport1 holds the same three values as transport.
      Assert.assertTrue("Transport comparision error", ((Object) transport).equals(transport1));
      Assert.assertFalse("Transport comparision error", ((Object) transport).equals(transport2));
    } catch (Exception e) {
      logger.error(e);
      Assert.fail();
    }
  }

}
