/*
 * Tests Debug's caller-location text, its printed form with the calling frame, the full stack
 * trace of a cause chain and the shared flag set.
 */
package com.drarirel.tests;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarirel.java.lang.Debug;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class DebugTest
{
	/**
	 * Regex prefix for a location: file name, line number, then the fully qualified class, with
	 * each check appending the method name.
	 */
	private static final String HERE = "DebugTest\\.java:\\d+:com\\.drarirel\\.tests\\.DebugTest\\.";

	@Test
	void saysWhereTheCallerIs()
	{
		assertTrue(Debug.getDebug().matches(HERE + "saysWhereTheCallerIs"));
		assertTrue(Debug.getDebug("x").matches(HERE + "saysWhereTheCallerIs\\(x\\)"));
		assertTrue(Debug.getDebug(1, "a").matches(HERE + "saysWhereTheCallerIs\\(1, a\\)"));
	}

	@Test
	void printsTheCallerAndWhoCalledIt()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output goes into a buffer and is restored in finally, so a failing print leaves
		// System.out intact.
		System.setOut(new PrintStream(printed, true));
		try
		{
			printFromHelper();
		}
		finally
		{
			System.setOut(out);
		}
		String[] lines = printed.toString().split("\n");

		// The first line names printFromHelper with its arguments; the second names the test that
		// called it, with empty parentheses.
		assertTrue(lines[0].matches(HERE + "printFromHelper\\(a, 2\\)"));
		assertTrue(lines[1].matches("\tCalled by " + HERE + "printsTheCallerAndWhoCalledIt\\(\\)"));
	}

	private static void printFromHelper()
	{
		Debug.printDebug("a", 2);
	}

	@Test
	void fullStackTraceEndsWithTheRootCause()
	{
		String trace = Debug.getFullStackTrace(new RuntimeException("outer", new IllegalStateException("inner")));

		assertTrue(trace.startsWith("java.lang.RuntimeException: outer\n\tat com.drarirel.tests.DebugTest."));
		assertTrue(trace.indexOf("\njava.lang.IllegalStateException: inner\n\tat ") > 0);
	}

	@Test
	void flagsAreSharedByAllCallers()
	{
		Debug.getFlags().add("verbose");
		try
		{
			assertTrue(Debug.getFlags().contains("verbose"));
		}
		finally
		{
			Debug.getFlags().remove("verbose");
		}
	}
}
