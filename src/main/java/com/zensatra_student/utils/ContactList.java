package com.zensatra_student.utils;

/**
 * A department contact as contact.php lists it.
 */
public class ContactList {
	public String name, designation, phone, email;

	@Override
	public String toString() {
		return name + "\n" + designation + "\n" + phone + "\n" + email;
	}
}
