package org.seltabex;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * To check assertions, you need to enable them on the VM
 * Turn on assertions: -enableassertions:org... OR -ea:org...
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({
        // SimpleCalcAssertionsTest depends on assertions being enabled with -ea; this suite runs
        // it together with the exception tests.
        SimpleCalcAssertionsTest.class,
        SimpleCalcExceptionsTest.class
})

public class SimpleCalcTest {

}
