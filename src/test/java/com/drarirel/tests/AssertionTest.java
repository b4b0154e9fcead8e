/*
 * Checks that Assertion.assertTrue and assertFalse return quietly when the condition matches and
 * throw a RuntimeException when it does not.
 */
package com.drarirel.tests;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarirel.java.lang.Assertion;

import org.junit.jupiter.api.Test;

class AssertionTest
{
	@Test
	void failsOnlyWhenTheConditionDoesNotHold()
	{
		Assertion.assertTrue(true);
		Assertion.assertFalse(false);
		assertThrows(RuntimeException.class, () -> Assertion.assertTrue(false));
		assertThrows(RuntimeException.class, () -> Assertion.assertFalse(true));
	}
}
