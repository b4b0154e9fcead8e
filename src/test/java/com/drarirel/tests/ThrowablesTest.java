/*
 * Checks that Throwables.toString gives the printStackTrace text: the exception header, its frames
 * including this test method, and a "Caused by:" line for the cause.
 */
package com.drarirel.tests;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarirel.java.lang.Throwables;

import org.junit.jupiter.api.Test;

class ThrowablesTest
{
	@Test
	void givesThePrintStackTraceText()
	{
		String text = Throwables.toString(new IllegalStateException("boom", new ArithmeticException("zero")));

		assertTrue(text.startsWith("java.lang.IllegalStateException: boom"));
		assertTrue(text.contains("\tat com.drarirel.tests.ThrowablesTest.givesThePrintStackTraceText"));
		assertTrue(text.contains("Caused by: java.lang.ArithmeticException: zero"));
	}
}
