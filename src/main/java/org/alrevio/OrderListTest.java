/*
 * Ordered JUnit tests that drive an OrderList through creation, filling, iteration, sorting and
 * removal, with the list acting as its own iterator through hasNext(), next() and remove(). test01
 * to test05 share the static orderList and the strings captured from it, so each relies on the
 * earlier ones having run, which the name-ascending method order provides. Sort order is checked
 * by piping the printed list through the shell tools echo, grep and sort -n. test06 builds its own
 * local list and leaves the shared one alone.
 */
package org.alrevio;

import java.util.NoSuchElementException;

import org.TestUtils;
import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Runs tests in name order, test01 to test06, which the shared static state below depends on.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OrderListTest {
  /**
   * Created in test01, filled in test02, iterated in test03 and sorted in test04.
   */
  static OrderList orderList;
  private static Logger logger = Logger.getLogger(OrderListTest.class);
  static int customerCount, itemCount;
  static String customer, item, orderString, orderStringSorted;

  @BeforeClass
  public static void setUpBeforeClass() throws Exception {
    TestUtils.checkOS();
    // Initializes OrderTest first so that its customer1 and item1 values are available to copy.
    OrderTest.beforeClass();
    customer = OrderTest.customer1;
    item = OrderTest.item1;
    customerCount = TestUtils.randomInt(3, 3);
    itemCount = TestUtils.randomInt(4, 4);
  }

  @Test
  public final void test01OrderList() {
    orderList = new OrderList();
    Assert.assertNotNull(orderList);
    // A new list has no elements, so next() must throw NoSuchElementException rather than return
    // null.
    Assert.assertEquals(false, orderList.hasNext());
    try {
      orderList.next();
      Assert.fail("NoSuchElementException was suspected for next() on empty OrderList.");
    } catch (NoSuchElementException e) {
      // ok, id got NoSuchElementException
      logger.debug("Got NoSuchElementException as suspected");
    }
    logger.info("OK");
  }

  @Test
  public final void test02Add() {
    // Adds customerCount * itemCount orders, the size asserted below.
    addItems(orderList, customerCount, itemCount);

    // Saved for test03, which must rebuild exactly this text from iteration.
    orderString = formatList(orderList.toString());
    logger.debug("Initial list of orders:\n" + orderList);

    // The regex needs the item text to appear somewhere before the customer text in the printed
    // list.
    Assert.assertTrue("List content error. OrderList.toString() should match '.*" + item + ".*" + customer + ".*'", orderList.toString().matches(".*" + item + ".*" + customer + ".*"));
    Assert.assertEquals("Wrong content of the list, or wrongly implemented .getItemsList() and .toString() methods.", orderList.getItemsList().toString(), orderList.toString());
    // Reads the orders field directly, which works because the test shares the package with
    // OrderList.
    Assert.assertEquals("Wrong size of the list.", orderList.orders.size(), itemCount * customerCount);
    logger.info("OK");
  }

  @Test
  public final void test03Iterations() {
    String iterationString = "";
    // For elements a and b this builds "\na\nb"; wrapping it in "[" and "\n]" gives "[\na\nb\n]",
    // the same shape formatList makes from "[a, b]".
    for (int i = 0; i < itemCount * customerCount; i++) {
      Assert.assertTrue("hasNext() error.", orderList.hasNext());
      iterationString = iterationString + "\n" + orderList.next().toString();
    }
    logger.debug("Values of elements from iterations:" + iterationString);
    Assert.assertEquals(orderString, "[" + iterationString + "\n]");
    logger.info("OK");
  }

  @Test
  public final void test04Sort() {
    // Sorts the shared list in place, so later tests see the sorted order.
    orderList.sort();
    orderStringSorted = formatList(orderList.toString());
    logger.debug("Sorted list of orders:\n" + orderList);

    // remove the bracket lines added by formatList(),
    // keeping the order produced by sort()
    String orders1 = TestUtils.executeCmd("echo \"" + orderStringSorted + "\"|grep -vE \"\\[|\\]\"");

    // remove unnecessary strings that must be added manually by formatList(),
    // and instead, sort order by numbers using sort command
    String orders2 = TestUtils.executeCmd("echo \"" + orderStringSorted + "\"|grep -vE \"\\[|\\]\"|sort -n");
    // orders1 keeps the order sort() produced and orders2 is the same lines reordered by sort -n
    // on their leading numbers, so they match only if sort() already orders by that number.
    Assert.assertEquals("Wrongly sorted list of orders.\n", orders2, orders1);
    logger.info("OK");
  }

  @Test
  public final void test05GetItemsSet() {
    // Only prints the set; nothing is asserted.
    System.out.println("Items set:\n" + formatList(orderList.getItemsSet().toString()));
    logger.info("OK");
  }

  @Test
  public final void test06Remove() {
    // Local list, customerCount and itemCount hide the static ones, so this test does not depend
    // on or change the shared state.
    OrderList orderList = new OrderList();
    // emty OrderList
    try {
      // Calling remove() before any next() on an empty list must throw IllegalStateException.
      orderList.remove(); // must throw exception because the list i empty
      Assert.fail("NoSuchElementException was suspected for remove() on empty OrderList.");
    } catch (IllegalStateException e) {
      // ok, id got IllegalStateException
      logger.debug("Got IllegalStateException as suspected");
    }

    // add items, iterate and remove
    int customerCount = 3;
    int itemCount = 2;
    addItems(orderList, customerCount, itemCount);

    // With 3 customers and 2 items this makes 6 next/remove pairs; the printed j * i + i repeats
    // addItems' formula, e.g. j=2, i=3 gives 9.
    for (int i = customerCount; i > 0; i--) {
      for (int j = itemCount; j > 0; j--) {
        // iterates in reverse order, consistent with adding items
        Assert.assertTrue("hasNext() error.", orderList.hasNext());
        System.out.println(item + j + ": " + customer + i + ": " + (j * i + i) + " order:" + orderList.next().toString());
        // Removes the element just returned by next(), so after the loop the list is empty.
        orderList.remove();
      }
    }

    Assert.assertEquals("List size error", 0, orderList.orders.size());
    Assert.assertEquals("List content error", "[]", orderList.toString());
    try {
      orderList.next();
      Assert.fail("NoSuchElementException was suspected for next() on empty OrderList.");
    } catch (NoSuchElementException e) {
      // ok, id got NoSuchElementException
      logger.debug("Got NoSuchElementException as suspected");
    }
    try {
      orderList.remove(); // must throw exception because the list is empty
      Assert.fail("NoSuchElementException was suspected for remove() on empty OrderList.");
    } catch (IllegalStateException e) {
      // ok, id got IllegalStateException
      logger.debug("Got IllegalStateException as suspected");
    }

    // Just after clear adding and removing item must work properly
    try {
      // After the list has been emptied, a fresh add, next and remove must all succeed; Throwable
      // is caught so any error becomes a test failure with its message.
      orderList.add(new Order(customer, item, 1));
      orderList.next();
      orderList.remove();
    } catch (Throwable e) {
      Assert.fail("Error when adding/removing Order on emptied list.\n" + e);
    }

    logger.info("OK");

  }

  /**
   * Both loops count down, customer index i from customerCount and item index j from itemCount;
   * each order gets customer + j, item + i and the number (j * i) + i, e.g. i=3, j=4 gives 15.
   */
  private void addItems(OrderList orderList, int customerCount, int itemCount) {
    for (int i = customerCount; i >= 1; i--) {
      for (int j = itemCount; j >= 1; j--) {
        Order order = new Order(customer + j, item + i, (j * i) + i);
        orderList.add(order);
      }
    }
  }

  /**
   * Turns "[x, y]" into "[\nx\ny\n]"; every ", " and bracket is replaced, including any inside the
   * element texts.
   */
  private String formatList(String listString) {
    // add decorations
    listString = listString.replace(", ", "\n");
    listString = listString.replace("[", "[\n");
    listString = listString.replace("]", "\n]");
    return listString;
  }
}
