/*
 * Holds a car's model, color, year and price, writes them as an XML document and validates an XML
 * file against an XSD schema. createXML builds a DOM with a car root and four child elements, then
 * serializes it to the path in XMLCarTest.RELATIVE_PATH_TO_GENERATED_XML. validateXMLSchema takes
 * both paths from its caller, so it can check the file createXML wrote or any other.
 */
package org.calrolin;

import java.io.File;
import java.io.IOException;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * A car for sale, written to an XML file and checked against a schema.
 */
public class XMLCar {
    private final String model;
    private final String color;
    private final int year;
    private final int price;

    public XMLCar(String model, String color, int year, int price) {
        this.model = model;
        this.color = color;
        this.year = year;
        this.price = price;
    }

    /** Writes the car to the file that XMLCarTest reads. */
    public boolean createXML() throws ParserConfigurationException, TransformerException {
        // Starts from an empty DOM document.
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element car = document.createElement("car");
        document.appendChild(car);
        addElement(document, car, "model", model);
        addElement(document, car, "color", color);
        // Year and price are written as decimal text, so a schema sees "2020", not a binary
        // number.
        addElement(document, car, "year", String.valueOf(year));
        addElement(document, car, "price", String.valueOf(price));
        // A transformer with no stylesheet copies the DOM unchanged into the file; a relative path
        // resolves against the working directory and replaces any earlier file.
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(new File(XMLCarTest.RELATIVE_PATH_TO_GENERATED_XML)));
        // Returns true only on success; every failure arrives as an exception instead.
        return true;
    }

    /**
     * Each field becomes one child element holding only text.
     */
    private static void addElement(Document document, Element parent, String name, String value) {
        Element element = document.createElement(name);
        element.setTextContent(value);
        parent.appendChild(element);
    }

    /** Validates the XML file against the schema; throws the parser's exception when it fails. */
    public boolean validateXMLSchema(String xsdPath, String xmlPath) throws SAXException, IOException {
        // Compiles the schema on every call; invalid content raises SAXException and an unreadable
        // file raises IOException.
        SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(new File(xsdPath)).newValidator()
                .validate(new StreamSource(new File(xmlPath)));
        return true;
    }
}
