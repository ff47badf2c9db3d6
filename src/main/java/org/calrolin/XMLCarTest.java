/*
 * Checks that XMLCar writes a car record to car_sale.xml that validates against car.xsd and
 * matches an expected string. It then checks that the same file fails validation once extra text
 * is appended after the root element. The random field values and the expected XML are built once
 * before the test, and the single test writes and finally deletes the generated file.
 */
package org.calrolin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import org.TestUtils;
import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class XMLCarTest {
    /**
     * Both paths start with "./", so they resolve against the working directory and the test must
     * run from the project root for the files to be found.
     */
    public static final String RELATIVE_PATH_TO_GENERATED_XML = "./src/main/java/org/calrolin/car_sale.xml";
    public static final String RELATIVE_PATH_TO_XSD = "./src/main/java/org/calrolin/car.xsd";
    private static Logger logger = Logger.getLogger(XMLCarTest.class.getName());
    private static String model;
    private static String color;
    private static int year;
    private static int price;
    private static String xml;
    private static XMLCar car;

    @BeforeClass
    public static void BeforeClass() {
        model = TestUtils.randomWord("Audi", "BMW", "GM", "Ford", "Toyota");
        color = TestUtils.randomWord("White", "Black", "Red", "Green", "Blue");
        year = TestUtils.randomInt(20, 1990);
        price = TestUtils.randomInt(1000, 500);
        // The expected document has no whitespace between tags, so the comparison below passes
        // only if the file read back holds exactly this one-line form.
        xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?><car><model>" + model + "</model><color>"
                + color + "</color><year>" + year + "</year><price>" + price + "</price></car>";
    }

    @Test
    public void test1Positive() {
        car = new XMLCar(model, color, year, price);
        try {
            // Removing any file left by an earlier run ensures the assertions check output written
            // by this createXML call.
            Files.deleteIfExists(Paths.get(RELATIVE_PATH_TO_GENERATED_XML));

            Assert.assertTrue(car.createXML());

            Assert.assertTrue(car.validateXMLSchema(RELATIVE_PATH_TO_XSD, RELATIVE_PATH_TO_GENERATED_XML));

            String fileXml = TestUtils.readFile(RELATIVE_PATH_TO_GENERATED_XML);
            Assert.assertEquals("Produced XML doesn't contain necessary value", xml, fileXml);
        } catch (Exception e) {
            TestUtils.handleErrorAndFail(e);
        }
        try {
            // Appending a random word after the closing car tag makes the document malformed, so
            // validateXMLSchema is expected to throw rather than return; reaching Assert.fail
            // means it did not.
            Files.write(Paths.get(RELATIVE_PATH_TO_GENERATED_XML), TestUtils.randomWord().getBytes(), StandardOpenOption.APPEND);
            car.validateXMLSchema(RELATIVE_PATH_TO_XSD, RELATIVE_PATH_TO_GENERATED_XML);
            Assert.fail();
        } catch (Exception e) {
            System.out.println(e);
            Assert.assertNotNull("Content is not allowed in trailing section.", e.getMessage());
        } finally {
            try {
                Files.deleteIfExists(Paths.get(RELATIVE_PATH_TO_GENERATED_XML));
            } catch (IOException e) {
                TestUtils.handleErrorAndFail(e);
            }
        }
        logger.info("OK");
    }
}
