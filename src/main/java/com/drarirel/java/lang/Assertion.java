/*
 * Fails with a RuntimeException without a message when the checked condition doesn't hold.
 */
package com.drarirel.java.lang;

public final class Assertion
{
	public static void assertTrue(final boolean value)
	{
		if (!value)
		{
			throw new RuntimeException();
		}
	}

	public static void assertFalse(final boolean value)
	{
		assertTrue(!value);
	}
}
