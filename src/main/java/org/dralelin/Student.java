/*
 * Immutable student record holding an id, first and last name and a phone number, each set once in
 * the constructor and read through getters.
 */
package org.dralelin;

public class Student {
	private final int id;
	private final String firstName;
	private final String lastName;
	private final int phoneNumber;

	public Student(int id, String firstName, String lastName, int phoneNumber) {
		this.id = id;
		this.firstName = firstName;
		this.lastName = lastName;
		this.phoneNumber = phoneNumber;
	}

	public int getID() {
		return id;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public int getPhoneNumber() {
		return phoneNumber;
	}
}
