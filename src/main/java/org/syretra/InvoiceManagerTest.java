/*
 * Checks that invoices and items stored through InvoiceManager can be read back by id with the
 * same fields, item count and total. testInvoiceToItem builds its data with the manager's create
 * methods, and testItemToInvoice builds it with setters and persist. Each test first clears the
 * stored data. Every field is read through TestUtils.invokeGetMethod, by class and method name,
 * rather than by calling the getter directly.
 */
package org.syretra;

import java.util.Set;

import org.TestUtils;
import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Test;

public class InvoiceManagerTest {

	/**
	 * This static field is reassigned by each test before use.
	 */
	static InvoiceManager im;
	private static Logger logger = Logger.getLogger(InvoiceManagerTest.class.getName());

	@Test
	public void testInvoiceToItem() {
		im = new InvoiceManager();
		// Clearing first ensures that searchInvoice(1) and searchItem(1) find only what this test
		// stores.
		im.clearData();
		Invoice invoice1 = im.createInvoice(1);
		// add two items to the first invoice
		im.createInvoiceItem(invoice1, 1, "Name1", 1.1f, 1);
		im.createInvoiceItem(invoice1, 2, "Name2", 2.2f, 2);
		// The searches below run through a different instance from the one that stored the data.
		im = new InvoiceManager();
		
		Assert.assertEquals(Integer.valueOf(1), getInvoiceId(invoice1));
		Assert.assertEquals(Integer.valueOf(2), getInvoiceItemNo(invoice1));
		// The expected total of 5.5 is 1.1 × 1 + 2.2 × 2, price times count summed over both
		// items.
		Assert.assertEquals(5.5f, getInvoiceTotalAmount(invoice1), 0.1f);
		
		Invoice invoice11= im.searchInvoice(1);
		Assert.assertEquals(Integer.valueOf(1), getInvoiceId(invoice11));
		Assert.assertEquals(Integer.valueOf(2), getInvoiceItemNo(invoice11));
		Assert.assertEquals(Float.valueOf(5.5f), getInvoiceTotalAmount(invoice11));
		Assert.assertEquals(Integer.valueOf(2), getInvoiceItemNo(invoice11));
		Assert.assertEquals(invoice1.toString(), invoice11.toString());
		
		// Items are looked up by their own ids, 1 and 2, independently of the invoice that holds
		// them.
		Item item11 = im.searchItem(1); 
		Assert.assertEquals(Integer.valueOf(1), getItemId(item11));
		Assert.assertEquals("Name1", getItemName(item11));
		Assert.assertEquals(Float.valueOf(1.1f), getItemPrice(item11));
		Assert.assertEquals(Integer.valueOf(1), getItemCount(item11));
		
		Item item21 = im.searchItem(2); 
		Assert.assertEquals(Integer.valueOf(2), getItemId(item21));
		Assert.assertEquals("Name2", getItemName(item21));
		// The delta tolerates the float rounding.
		Assert.assertEquals(2.2f, getItemPrice(item21),0.1d);
		Assert.assertEquals(Integer.valueOf(2), getItemCount(item21));
		logger.debug(invoice11);
		logger.info("OK");
	}
	
	@Test
	public void testItemToInvoice() {
		// Its own manager and cleared data let this test run alone or in any order.
		im = new InvoiceManager();
		im.clearData();
		Invoice invoice2 = new Invoice();
		invoice2.setId(2);
		// The invoice is persisted before the items that reference it through setInvoice.
		im.persist(invoice2);
		
		Item item3 = new Item();
		item3.setId(3);
		item3.setName("Name3");
		item3.setPrice(3.3f);
		item3.setCount(3);
		item3.setInvoice(invoice2);
		im.persist(item3);
		
		Item item4 = new Item();
		item4.setId(4);
		item4.setName("Name4");
		item4.setPrice(4.4f);
		item4.setCount(4);
		item4.setInvoice(invoice2);
		im.persist(item4);
		
		// Compares the searched invoice with the in-memory invoice2 by id, total and item set,
		// then by toString and equals.
		Invoice invoice21= im.searchInvoice(2);
		Assert.assertEquals(getInvoiceId(invoice2), getInvoiceId(invoice21));
		Assert.assertEquals(Integer.valueOf(2), getInvoiceItemNo(invoice21));
		Assert.assertEquals(getInvoiceTotalAmount(invoice2), getInvoiceTotalAmount(invoice21));
		Assert.assertEquals(getInvoiceItems(invoice2), getInvoiceItems(invoice21));
		Assert.assertEquals(invoice2.toString(), invoice21.toString());
		Assert.assertEquals(invoice2, invoice21);
		
		
		logger.debug(invoice21);
		logger.info("OK");
		
	}	
	
	/**
	 * Each helper casts the reflected result, so a getter that returns another non-null type fails
	 * with ClassCastException.
	 */
	Integer getInvoiceId(Invoice invoice) {
		return (Integer)TestUtils.invokeGetMethod(invoice, "org.syretra.Invoice", "getId");
	}
	
	Integer getInvoiceItemNo(Invoice invoice) {
		return (Integer)TestUtils.invokeGetMethod(invoice, "org.syretra.Invoice", "getItemNo");
	}
	
	Float getInvoiceTotalAmount(Invoice invoice) {
		return (Float)TestUtils.invokeGetMethod(invoice, "org.syretra.Invoice", "getTotalAmount");
	}
	
	/**
	 * The cast to Set<Item> cannot be checked at runtime because of type erasure, hence the
	 * suppressed warning.
	 */
	@SuppressWarnings("unchecked")
	Set<Item> getInvoiceItems(Invoice invoice) {
		return (Set<Item>)TestUtils.invokeGetMethod(invoice, "org.syretra.Invoice", "getItems");
	}

	
	Integer getItemId(Item item) {
		return (Integer)TestUtils.invokeGetMethod(item, "org.syretra.Item", "getId");
	}
	
	String getItemName(Item item) {
		return (String)TestUtils.invokeGetMethod(item, "org.syretra.Item", "getName");
	}
	
	Float getItemPrice(Item item) {
		return (Float)TestUtils.invokeGetMethod(item, "org.syretra.Item", "getPrice");
	}

	Integer getItemCount(Item item) {
		return (Integer)TestUtils.invokeGetMethod(item, "org.syretra.Item", "getCount");
	}
	
	Invoice getItemInvoice(Item item) {
		return (Invoice)TestUtils.invokeGetMethod(item, "org.syretra.Item", "getInvoice");
	}
	
	
	
}
