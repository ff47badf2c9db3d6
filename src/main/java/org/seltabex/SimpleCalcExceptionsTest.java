/*
 * Tests the static add, subtract, multiply and divide methods of SimpleCalc against a result range
 * of -10 to 10. check() runs one operation, sorts whatever it throws into AssertionError,
 * SimpleCalcException or anything else, compares the message with the expected one, and fails when
 * an expected throw did not happen or an unexpected result falls outside the range. The
 * out-of-range cases call the four-argument overload, so they expect a SimpleCalcException with
 * the given message. Division by zero is tested directly because the cause of the exception must
 * also be checked. main runs the same tests in sequence without JUnit.
 */
package org.seltabex;

import org.TestUtils;
import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/*
 * Validating methods with an exception throwing contract.
 */
public class SimpleCalcExceptionsTest {
  private static Logger logger = Logger.getLogger(SimpleCalcExceptionsTest.class);

  /**
   * Runs the tests in order; only Exception is caught, so a failed Assert, which throws
   * AssertionError, ends main with an uncaught error.
   */
  public static void main(String[] args) {
    beforeClass();
    SimpleCalcExceptionsTest test = new SimpleCalcExceptionsTest();
    try {
      test.testAdd();
      test.testSubtract();
      test.testMultiply();
      test.testDivide();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @BeforeClass
  public static void beforeClass() {
    // Turns on assert statements in SimpleCalc; this has an effect only if SimpleCalc has not been
    // initialized yet, which is why main and JUnit both run it first.
    ClassLoader.getSystemClassLoader().setClassAssertionStatus("org.seltabex.SimpleCalc", true);
  }

  /**
   * Try to add values and assert.
   *
   * @throws Exception No valid exception should be thrown.
   */
  @Test
  public void testAdd() throws Exception {
    Assert.assertEquals(7, check("add", 7, 0));
    Assert.assertEquals(-5, check("add", 0, -5));
    Assert.assertEquals(9, check("add", 5, 4));
    Assert.assertEquals(10, check("add", 10, 0));
    Assert.assertEquals(9, check("add", 10, -1));
    Assert.assertEquals(-10, check("add", -9, -1));
    Assert.assertEquals(-9, check("add", -10, 1));

    // The four-argument overload makes this an expected SimpleCalcException message; the returned
    // value is ignored.
    check("add", 6, 5, "output value 6 + 5 = 11 is above 10");

    check("add", -8, -9, "output value -8 + -9 = -17 is below -10");
    logger.info("OK");
  }

  @Test
  public void testSubtract() throws Exception {
    Assert.assertEquals(0, check("subtract", 0, 0));
    Assert.assertEquals(9, check("subtract", 10, 1));
    Assert.assertEquals(-9, check("subtract", -10, -1));
    Assert.assertEquals(0, check("subtract", -10, -10));

    check("subtract", -10, 5, "output value -10 - 5 = -15 is below -10");
    check("subtract", 9, -2, "output value 9 - -2 = 11 is above 10");
    check("subtract", -10, 2, "output value -10 - 2 = -12 is below -10");

    logger.info("OK");
  }

  @Test
  public void testMultiply() throws Exception {
    Assert.assertEquals(-4, check("multiply", 2, -2));
    Assert.assertEquals(6, check("multiply", 2, 3));
    Assert.assertEquals(8, check("multiply", 2, 4));
    Assert.assertEquals(6, check("multiply", -3, -2));

    check("multiply", -10, -2, "output value -10 * -2 = 20 is above 10");
    check("multiply", 10, -3, "output value 10 * -3 = -30 is below -10");
    check("multiply", 5, 3, "output value 5 * 3 = 15 is above 10");
    check("multiply", -6, 2, "output value -6 * 2 = -12 is below -10");
    logger.info("OK");
  }

  @Test
  public void testDivide() throws Exception {
    // Expected values follow Java int division, which truncates toward zero: 5 / -2 gives -2 and
    // -10 / 3 gives -3.
    Assert.assertEquals(-2, check("divide", 5, -2));
    Assert.assertEquals(4, check("divide", 9, 2));
    Assert.assertEquals(5, check("divide", -10, -2));
    Assert.assertEquals(-3, check("divide", -10, 3));

    try {
      // Called directly rather than through check() so the exception's cause can be inspected.
      SimpleCalc.divide(3, 0);
      Assert.fail("SimpleCalcException was not received for divison by zero");
    } catch (SimpleCalcException e) {
      Assert.assertEquals("Division by zero error:", "division by zero", e.getMessage());
      Throwable cause = e.getCause();
      if (cause == null) {
        Assert.fail("Did not get cause of SimpleCalcException");
      } else {
        // SimpleCalc must keep the original ArithmeticException as the cause rather than dropping
        // it.
        Assert.assertEquals("Division by zero cause error:", cause.getClass().getName(),
                "java.lang.ArithmeticException");
      }
      Assert.assertEquals("Division by zero cause error:", "/ by zero", cause.getMessage());
      logger.info("OK");
    } catch (Exception e) {
      // Any other exception type means division by zero was not reported as SimpleCalcException.
      Assert.fail("SimpleCalcException was not received for divison by zero");
      TestUtils.handleErrorAndFail(e);
    }
  }

  /**
   * Main test operation processing: performs a selected operation with the given parameters
   * and assert the output value or excepton with givem message that should occur.
   *
   * @param operation        add, subtract, multiply or divide operation to perform
   * @param first            first parameter
   * @param second           second parameter
   * @param assertionMessage assertion message that should occur (null - no assertion thrown)
   * @param exceptionMessage exception message that should occur (null - no exception thrown)
   * @return value resulted by operation
   */
  protected int check(String operation, int first, int second, String assertionMessage, String exceptionMessage) {
    // Stays 0 when the call throws or when the operation name matches no case; an unknown name
    // therefore returns 0 and passes the range check.
    int val = 0;
    Throwable gotException = null;

    try {
      // The inner try records what was thrown; the outer finally then runs the missing-throw and
      // range checks after whichever branch was taken.
      try {
        switch (operation) {
          case "add":
            val = SimpleCalc.add(first, second);
            break;
          case "subtract":
            val = SimpleCalc.subtract(first, second);
            break;
          case "multiply":
            val = SimpleCalc.multiply(first, second);
            break;
          case "divide":
            val = SimpleCalc.divide(first, second);
            break;
        }
      } catch (AssertionError e) {
        gotException = e;
        if (assertionMessage != null) {
          Assert.assertEquals(assertionMessage, e.getMessage());
        } else {
          Assert.fail("Unexpected AssertionError '" + e.getMessage() + "' was got for for '" + operation + "(" + first + ", " + second + ")'");
        }
      } catch (SimpleCalcException e) {
        gotException = e;
        if (exceptionMessage != null) {
          Assert.assertEquals(exceptionMessage, gotException.getMessage());
        } else {
          Assert.fail("Unexpected exception '" + gotException.getMessage() + "' was got for for '" + operation + "(" + first + ", " + second + ")'");
        }
      } catch (Throwable e) {
        gotException = e;
        Assert.fail("Unexpected throwable '" + gotException.getMessage() + "' was got for for '" + operation + "(" + first + ", " + second + ")'");
      }
    } finally {
      // check if assertion or exception was expected but not catched then fail
      if (assertionMessage != null & gotException == null)
        Assert.fail("AssertionError error: '" + assertionMessage + "' for '" + operation + "(" + first + ", " + second + ")' was expected");
      // & evaluates both sides, giving the same result here as && would.
      if (exceptionMessage != null & gotException == null)
        Assert.fail("SimpleCalcException: '" + exceptionMessage + "' for '" + operation + "(" + first + ", " + second + ")' was expected");
      // check if result is within permissible ranges
      if (assertionMessage == null && exceptionMessage == null && ((val > 0 && val > 10.0f) || (val < 0 && val < -10.0f))) {
        // Reached only when no throw was expected: a result of 11 or -11 fails, while 10 and -10
        // pass.
        Assert.fail("Output value  outside range of -10..+10 for '" + operation + "(" + first + ", " + second + ")'");
      }
    }
    // Returns 0 when an expected throw was caught.
    return val;
  }

  /**
   * Expects no throw at all, so the result must lie in -10..10.
   */
  protected int check(String operation, int first, int second) {
    return check(operation, first, second, null);
  }

  /**
   * The fourth argument is the expected SimpleCalcException message; assertionMessage is always
   * null here, so any AssertionError from SimpleCalc fails the test.
   */
  protected int check(String operation, int first, int second, String exceptionMessage) {
    return check(operation, first, second, null, exceptionMessage);
  }
}
