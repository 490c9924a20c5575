/*
 * Generic source of a value computed from elapsed time in milliseconds.
 */
package com.elteno.base.flash.modifier;

public interface FlashModifier<T> {
	public T getValue(long t);
}
