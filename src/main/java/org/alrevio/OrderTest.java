/*
 * JUnit tests of Order's text form and sort order, and of OrderList collapsing equal orders in its
 * set. The customer and item names are random words fixed once per class run by beforeClass.
 */
package org.alrevio;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.TestUtils;
import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class OrderTest {
  private static Logger logger = Logger.getLogger(OrderTest.class);
  public static String customer1, item1;

  @BeforeClass
  public static void beforeClass() {
    // Set once for all tests; the two words may by chance be the same, which the assertions do not
    // depend on.
    customer1 = TestUtils.randomWord();
    item1 = TestUtils.randomWord();
  }

  @Test
  public void testTextAndOrdering() {
    Order order = new Order(customer1, item1, 9);
    Assert.assertEquals("9 " + item1 + " " + customer1, order.toString());

    // Quantity decides first, then item, then customer.
    Order a = new Order("b", "b", 2), b = new Order("a", "a", 10), c = new Order("b", "a", 10), d = new Order("a", "b", 10);
    // Arrays.asList is backed by an array, so Collections.sort can reorder it in place.
    List<Order> orders = Arrays.asList(d, c, b, a);
    Collections.sort(orders);
    // a has quantity 2, so it comes first; b, c and d all have 10, b and c share item "a" and
    // split on customer, and d's item "b" puts it last.
    Assert.assertEquals(Arrays.asList(a, b, c, d), orders);
    logger.info("OK");
  }

  @Test
  public void testEqualOrdersStandOnceInSet() {
    OrderList orderList = new OrderList();
    orderList.add(new Order(customer1, item1, 1));
    orderList.add(new Order(customer1, item1, 1));
    orderList.add(new Order(customer1, item1, 2));
    // The two quantity-1 orders compare as equal, leaving them and the quantity-2 order: 2.
    Assert.assertEquals(2, orderList.getItemsSet().size());
    logger.info("OK");
  }
}
