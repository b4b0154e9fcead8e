package com.drarirel.java.lang;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * This class contains static functions
 * that act on Throwables.
 */
public final class Throwables
{
	private Throwables()
	{
	}

	/**
	 * Turns a Throwable into a String with the same content
	 * that printStackTrace would print.
	 */
	public static String toString(final Throwable throwable)
	{
		StringWriter answer = new StringWriter();
		// The writer fills answer in memory, so nothing is printed to System.err.
		throwable.printStackTrace(new PrintWriter(answer));
		return answer.toString();
	}
}
