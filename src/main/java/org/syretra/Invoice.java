/*
 * JPA entity for an invoice whose item set is loaded eagerly. The set is filled from the Item
 * side, because each Item records its invoice and setInvoice adds it here. The item count and
 * total amount are derived from this set each time they are asked for.
 */
package org.syretra;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;

@Entity
public class Invoice {
	@Id
	private int id;

	/**
	 * The foreign key lives with Item.invoice, so this set only mirrors it.
	 */
	@OneToMany(mappedBy = "invoice", fetch = FetchType.EAGER)
	private Set<Item> items = new HashSet<>();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Set<Item> getItems() {
		return items;
	}

	public int getItemNo() {
		return items.size();
	}

	/** Returns the sum of price times count over the items. */
	public float getTotalAmount() {
		float total = 0;
		for (Item item : items) {
			// An item with price 2.5 and count 4 adds 10.0; the sum is kept in float.
			total += item.getPrice() * item.getCount();
		}
		return total;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Invoice)) {
			return false;
		}
		Invoice other = (Invoice) obj;
		// Set equality relies on Item.equals, which leaves out the invoice, so this does not loop
		// back here.
		return id == other.id && items.equals(other.items);
	}

	@Override
	public int hashCode() {
		// Equal invoices share an id, so hashing the id alone keeps the contract while items
		// change.
		return Objects.hash(id);
	}

	@Override
	public String toString() {
		return "Invoice [id=" + id + ", itemNo=" + getItemNo() + ", totalAmount=" + getTotalAmount() + "]";
	}
}
