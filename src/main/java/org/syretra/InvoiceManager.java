/*
 * Stores invoices and items through JPA and reads them back by id. All instances share one
 * EntityManagerFactory made lazily from the "invoices" unit, while each instance has its own
 * EntityManager. Each write runs in its own transaction, and clearData empties both tables and the
 * manager's cache.
 */
package org.syretra;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * Stores invoices and their items in the "invoices" persistence unit and reads them back.
 */
public class InvoiceManager {
	private static EntityManagerFactory factory;
	private final EntityManager em;

	public InvoiceManager() {
		em = getFactory().createEntityManager();
	}

	/**
	 * Synchronized so that concurrent constructors build the factory only once.
	 */
	private static synchronized EntityManagerFactory getFactory() {
		if (factory == null) {
			factory = Persistence.createEntityManagerFactory("invoices");
		}
		return factory;
	}

	/** Deletes every item and invoice. */
	public void clearData() {
		em.getTransaction().begin();
		// Items go first because each refers to its invoice; deleting invoices first would leave
		// items pointing at missing rows.
		em.createQuery("DELETE FROM Item").executeUpdate();
		em.createQuery("DELETE FROM Invoice").executeUpdate();
		em.getTransaction().commit();
		// Bulk deletes skip the persistence context, so clearing it stops find from returning
		// deleted objects still held in memory.
		em.clear();
	}

	public Invoice createInvoice(int id) {
		Invoice invoice = new Invoice();
		invoice.setId(id);
		persist(invoice);
		return invoice;
	}

	public Item createInvoiceItem(Invoice invoice, int id, String name, float price, int count) {
		Item item = new Item();
		item.setId(id);
		item.setName(name);
		item.setPrice(price);
		item.setCount(count);
		// Also adds the item to the invoice's set in memory, so the Invoice object passed in
		// counts it without a reload.
		item.setInvoice(invoice);
		persist(item);
		return item;
	}

	/** Stores an invoice or an item. */
	public void persist(Object entity) {
		em.getTransaction().begin();
		em.persist(entity);
		em.getTransaction().commit();
	}

	public Invoice searchInvoice(int id) {
		// Returns null when no invoice has that id.
		return em.find(Invoice.class, id);
	}

	public Item searchItem(int id) {
		return em.find(Item.class, id);
	}
}
