/*
 * Verifies that SimpleCalc's add, subtract, multiply and divide, with Java assertions enabled for
 * that class, raise AssertionError with a specific message when an input lies outside -10..10.
 * Assertions for SimpleCalc are switched on before any test and off after all of them. Each test
 * calls check with an input pair and the exact message expected. check dispatches on the operation
 * name, classifies whatever is thrown, and for calls expected to succeed also requires the result
 * to lie within -10..10.
 */
package org.seltabex;

import org.apache.log4j.Logger;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class SimpleCalcAssertionsTest {

    private static Logger logger = Logger.getLogger(SimpleCalcAssertionsTest.class);
    
    @BeforeClass
    public static void beforeClass() {
        
        // A class's assertion status is fixed when it is initialized, so this takes effect only if
        // SimpleCalc has not yet been initialized by the system class loader; it must run before
        // any test touches SimpleCalc.
        ClassLoader.getSystemClassLoader().setClassAssertionStatus("org.seltabex.SimpleCalc", true);
    }


    // -----
    // Tests
    @Test
    public void testAdd() {
        
        // Each case expects an exact message: a single out-of-range operand is named alone, and
        // when both are out of range a is named first and b follows after " and ".
        check ("add", 11, 1, "input value a: 11 is above 10", null);                    
        check ("add", -11, 2, "input value a: -11 is below -10", null);     
        check ("add", 3, 11, "input value b: 11 is above 10", null);   
        check ("add", 4, -11, "input value b: -11 is below -10", null);     
        check ("add", -11, -11, "input value a: -11 is below -10 and b: -11 is below -10", null);     
        check ("add", -12, 12, "input value a: -12 is below -10 and b: 12 is above 10", null);     
        check ("add", 13, -13, "input value a: 13 is above 10 and b: -13 is below -10", null);     
        check ("add", 14, 14, "input value a: 14 is above 10 and b: 14 is above 10", null);     
        
        logger.info("OK");
    }

    @Test
    public void testSubtract() {

        check ("subtract", 11, 5, "input value a: 11 is above 10", null);                    
        check ("subtract", -11, 6, "input value a: -11 is below -10", null);      
        check ("subtract", 7, 12, "input value b: 12 is above 10", null);              
        check ("subtract", 8, -12, "input value b: -12 is below -10", null);     
        check ("subtract", -15, -15, "input value a: -15 is below -10 and b: -15 is below -10", null);     
        check ("subtract", -16, 16, "input value a: -16 is below -10 and b: 16 is above 10", null);     
        check ("subtract", 17, -17, "input value a: 17 is above 10 and b: -17 is below -10", null);     
        check ("subtract", 18, 18, "input value a: 18 is above 10 and b: 18 is above 10", null);   
    
        logger.info("OK");
    }


    @Test
    public void testMultiply() {

        check ("multiply", 11, -1, "input value a: 11 is above 10", null);                            
        check ("multiply", -12, -2, "input value a: -12 is below -10", null);      

        check ("multiply", -3, 13, "input value b: 13 is above 10", null);      
        check ("multiply", -4, -14, "input value b: -14 is below -10", null);  

        check ("multiply", -19, -19, "input value a: -19 is below -10 and b: -19 is below -10", null);     
        check ("multiply", -20, 20, "input value a: -20 is below -10 and b: 20 is above 10", null);     
        check ("multiply", 21, -21, "input value a: 21 is above 10 and b: -21 is below -10", null);     
        check ("multiply", 22, 22, "input value a: 22 is above 10 and b: 22 is above 10", null);     
    
        logger.info("OK");
    }


    @Test
    public void testDivide() {

        check ("divide", 11, -5, "input value a: 11 is above 10", null);                            
        check ("divide", -12, -6, "input value a: -12 is below -10", null);      
        check ("divide", -7, 13, "input value b: 13 is above 10", null);      
        check ("divide", -8, -14, "input value b: -14 is below -10", null);    
        check ("divide", -23, -23, "input value a: -23 is below -10 and b: -23 is below -10", null);     
        check ("divide", -24, 24, "input value a: -24 is below -10 and b: 24 is above 10", null);     
        check ("divide", 25, -25, "input value a: 25 is above 10 and b: -25 is below -10", null);     
        check ("divide", 26, 26, "input value a: 26 is above 10 and b: 26 is above 10", null);    
    
        logger.info("OK");
    }
    // End of Tests


    @AfterClass
    public static void afterClass() {
        
        // Clears the setting recorded on the system class loader; a SimpleCalc that is already
        // initialized keeps the status it got.
        ClassLoader.getSystemClassLoader().setClassAssertionStatus("org.seltabex.SimpleCalc", false);
                                 
    }
    
    
    /**
     * Runs one operation and checks its outcome: a non-null assertionMessage means an
     * AssertionError with that text is required, a non-null exceptionMessage means a
     * SimpleCalcException with that text, and both null means a normal return within -10..10.
     * Returns the computed value, or 0 when the call threw.
     */
    protected int check(String operation, int a, int b, String assertionMessage, String exceptionMessage) {
        
        int 
            val = 0;
        Throwable 
            gotException = null;
        
        // Any mismatch fails through Assert: a wrong message, an unexpected throwable, or, in
        // finally, an expected throwable that never came; a failure thrown inside a catch block is
        // not caught by the later catch clauses, and finally still runs.
        try {
            
            
            switch (operation) {
                case "add":
                    val = SimpleCalc.add(a, b);
                    break;
                case "subtract":
                    val = SimpleCalc.subtract(a, b);
                    break;
                case "multiply":
                    val = SimpleCalc.multiply(a, b);
                    break;
                case "divide":
                    val = SimpleCalc.divide(a, b);
                    break;
                default:
                    // An unknown name computes nothing: val stays 0, nothing is thrown, and with
                    // no expected messages the call passes.
                    break; // Cannot be
            }
                                                
        } catch (AssertionError e) {
            
            gotException = e;            
            // The text must match exactly, e.g. add(11, 1) must give "input value a: 11 is above
            // 10".
            if (assertionMessage != null) // Expected
                Assert.assertEquals(assertionMessage, e.getMessage());
            else // Not expected
                Assert.fail("Unexpected AssertionError '" + e.getMessage() + "' was got for for '" +operation + "(" + a + ", " + b + ")'");
            
        } catch (SimpleCalcException e) {
            
            gotException = e;
            if (exceptionMessage != null) // Expected
                Assert.assertEquals(exceptionMessage, gotException.getMessage());
            else // Not expected
                Assert.fail("Unexpected exception '" + gotException.getMessage() + "' was got for for '" +operation + "(" + a + ", " + b + ")'");
            
        } catch (Throwable e) {
            
            // Any throwable other than the two kinds above fails, whatever messages were expected.
            gotException = e;        
            Assert.fail("Unexpected throwable '" + gotException.getMessage() + "' was got for for '" +operation + "(" + a + ", " + b + ")'");
            
        } finally {
            // Did assertion message occur?
            if (assertionMessage != null & gotException == null) 
                Assert.fail("AssertionError error: '" + assertionMessage + "' for '" + operation + "(" + a + ", " + b + ")' was expected");
            
            // Did SimpleCalcException occur?
            if (exceptionMessage != null & gotException == null) 
                Assert.fail("SimpleCalcException: '" + exceptionMessage + "' for '" + operation + "(" + a + ", " + b + ")' was expected");
            
            // The output value must be within -10..10
            if (assertionMessage == null && exceptionMessage == null) { 
                
                // Reached only when success was expected; the condition reduces to val > 10 or val
                // < -10, so a result of 10 or -10 passes and 11 fails. If the call threw
                // unexpectedly, val is still 0 and passes here, leaving the failure raised in the
                // catch block to propagate.
                if ((val > 0 && val > 10) || (val < 0 && val < -10))
                    Assert.fail("Output value  outside range of -10..+10 for '" + operation + "(" + a + ", " + b + ")'");
                        
            }            
        }
        
        return val;
    }


    // Successfull calc
    protected int check(String operation, int a, int b) {
        
        // The null matches the four-argument overload, so both messages end up null and the call
        // must return a value within -10..10.
        return check (operation, a, b, null);
    }
    

    // Expected SimpleCalcException
    protected int check(String operation, int a, int b, String exceptionMessage) {
        
        // assertionMessage is null, so any AssertionError here is reported as unexpected.
        return check (operation, a, b, null, exceptionMessage);
    }
}
