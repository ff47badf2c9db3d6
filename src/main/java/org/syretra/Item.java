package org.syretra;

import java.util.Objects;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class Item {
	@Id
	private int id;
	private String name;
	private float price;
	private int count;

	/**
	 * This side holds the foreign key to the invoice.
	 */
	@ManyToOne
	private Invoice invoice;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public Invoice getInvoice() {
		return invoice;
	}

	/** Sets the invoice and puts this item into its items. */
	public void setInvoice(Invoice invoice) {
		this.invoice = invoice;
		invoice.getItems().add(this);
	}

	/** Compares by id, name, price and count; the invoice is left out to avoid a loop. */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Item)) {
			return false;
		}
		Item other = (Item) obj;
		return id == other.id && Objects.equals(name, other.name) && Float.compare(price, other.price) == 0
				&& count == other.count;
	}

	@Override
	public int hashCode() {
		// Uses the same fields as equals.
		return Objects.hash(id, name, price, count);
	}
}
