/*
 * Checks Human through five JUnit tests run in name order: construction with and without a weight,
 * changing the weight, killHimself, and the arm count. Each test builds its own Human into the
 * shared field before using it, so no result depends on which tests ran earlier.
 */
package org.pelrenex;

import org.TestUtils;
import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HumanTest {
   private static Logger logger = Logger.getLogger(HumanTest.class.getName());
    
    private Human human;
         
    @Test
    public void test01HumanWithoutWeight(){
        human = new Human(); 
         try {
            // Without a weight argument the expected default is 42, and isAlive reports a status
            // string rather than a boolean.
            Assert.assertEquals("Alive", human.isAlive());
            Assert.assertEquals(42, human.getWeight());    
            logger.info("OK");
        } catch (Exception e) {
            // Only exceptions reach this handler; a failed Assert throws AssertionError, which is
            // an Error and so passes straight to JUnit.
            TestUtils.handleErrorAndFail(e);
        }
    }
      
    @Test
    public void test02HumanWithWeight(){
        int humanWeight = TestUtils.randomInt(10, 50);
        human = new Human(humanWeight);   
        try {
            Assert.assertEquals("Alive", human.isAlive());
            Assert.assertEquals(humanWeight, human.getWeight()); 
            logger.info("OK");
        } catch (Exception e) {
            TestUtils.handleErrorAndFail(e);
        }
    }

    @Test
    public void test03HumanWeight(){
        int humanWeight = TestUtils.randomInt(10, 50);
        human = new Human(humanWeight);      
        try {
            Assert.assertEquals("Alive", human.isAlive());
            Assert.assertEquals(humanWeight, human.getWeight());
            // The fixed value 22 overwrites whatever weight the constructor got.
            human.setWeight(22);
            Assert.assertEquals(22, human.getWeight());  
            logger.info("OK");
        } catch (Exception e) {
            TestUtils.handleErrorAndFail(e);
        }
    }

    @Test
    public void test04KillHimself(){
        human = new Human(TestUtils.randomInt(10, 50));
        try {
            Assert.assertEquals("Human test error.", "Alive", human.isAlive());
            // killHimself returns the new status, and the next isAlive call must report the same
            // "Dead" value, so the change has to persist on the object.
            Assert.assertEquals("Human KillHimself error", "Dead", human.killHimself());
            Assert.assertEquals("Human KillHimself error", "Dead", human.isAlive());
            logger.info("OK");
        } catch (Exception e) {
            TestUtils.handleErrorAndFail(e);
        }
    }

    @Test
    public void test05Arms(){
        human = new Human(TestUtils.randomInt(10, 50));
        try {
            Assert.assertEquals("Arm count test error", 2, human.getArmCount());
            logger.info("OK");
        } catch (Exception e) {
            TestUtils.handleErrorAndFail(e);
        }
    }    
    
}
