/*
 * Checks Martian with JUnit: weight updates, eating a Human, the immortal answers from killHimself
 * and isAlive, and the arm and leg counts seen through the Humanoid and Alien types. The static
 * martian field is replaced by setUp before every test, so each test starts from a new Martian
 * whatever order the tests run in.
 */
package org.pelrenex;

import java.io.ByteArrayOutputStream;

import org.TestUtils;
import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MartianTest {
    private static Logger logger = Logger.getLogger(MartianTest.class.getName());
    
    private final ByteArrayOutputStream outContent = new ByteArrayOutputStream();
    private static Martian martian;
     

    @Before
    public void setUp() throws Exception {
        martian = new Martian(TestUtils.randomInt(10, 1)); 
    } 
    @Test
    public void testWeight(){
        int testWeight = TestUtils.randomInt(10, 1);
        try {
            martian.setWeight(testWeight);            
            // The second call must replace the first, not add to it: with testWeight 4 the weight
            // must be 8, not 12.
            martian.setWeight(testWeight*2);        
            Assert.assertEquals("Set weight error.", testWeight*2, martian.getWeight());
            logger.info("OK");
        } catch (Exception e) {
            TestUtils.handleErrorAndFail(e);
        }
    }
    @Test
    public void testEatHuman(){
        int alienWeight = TestUtils.randomInt(5, 1);
        // The human weighs six times the martian, so eating it adds that weight: with alienWeight
        // 3 the human is 18 and the martian ends at 21.
        Human human = new Human(alienWeight*6);
        try {
            martian.setWeight(alienWeight);
            martian.eatHuman(human);
            Assert.assertEquals("Eat alive human error.", alienWeight*6+alienWeight, martian.getWeight());
            Assert.assertEquals("Eat alive human error.", "Dead", human.isAlive());
            // Eating the now dead human again must leave the weight unchanged, still 21 in that
            // example.
            martian.eatHuman(human);
            Assert.assertEquals("Eat dead human error", alienWeight*6+alienWeight, martian.getWeight());
            logger.info("OK");
        } catch (Exception e) {
            TestUtils.handleErrorAndFail(e);
        }
    }   
    @Test
    public void testKillHimself(){
        try {
            Assert.assertEquals("KillHimself error.", "I AM IMMORTAL!", martian.killHimself());   
            logger.info("OK");
        } catch (Exception e) {
            TestUtils.handleErrorAndFail(e);
        }
    }   
    @Test
    public void testArms(){
        try {
            // The cast succeeds only if Martian is a Humanoid; otherwise the ClassCastException,
            // an Exception, goes to handleErrorAndFail.
            Assert.assertEquals("Arm count test error", 2, ((Humanoid)martian).getArmCount());  
            logger.info("OK");
        } catch (Exception e) {
            TestUtils.handleErrorAndFail(e);
        }
    }
    @Test
    public void testLegs(){        
        try {
            // Likewise for the Alien cast; the same Martian must report 7 legs while reporting 2
            // arms as a Humanoid.
            Assert.assertEquals("Leg count test error", 7, ((Alien)martian).getLegCount());    
            logger.info("OK");
        } catch (Exception e) {
            TestUtils.handleErrorAndFail(e);
        }
    }
    @Test
    public void testIsAlive(){
        try {
            Assert.assertEquals("IsAlive error", "I AM IMMORTAL!", martian.isAlive());  
            logger.info("OK");
        } catch (Exception e) {
            TestUtils.handleErrorAndFail(e);
        }        
        
    }
    
}
