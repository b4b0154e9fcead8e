package com.drarirel.java.lang;

import com.drarirel.java.util.Arrays;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Helpers for debugging output. printDebug() and getDebug() use a stack
 * trace to report the source location of the caller, which
 * System.out.println() alone can't do.
 */
public final class Debug
{
	private static final Collection<String> flags = new ArrayList<String>();

	private Debug()
	{
	}

	public static String getDebug()
	{
		return debug(2);
	}

	public static void printDebug()
	{
		System.out.println(debug(2));
	}

	/**
	 * depth counts frames from here: 0 is debug itself, 1 the public helper, 2 that helper's
	 * caller. Helpers must call debug directly, or every depth shifts by one.
	 */
	static String debug(final int depth)
	{
		StackTraceElement[] trace = new Exception().getStackTrace();

		// The VM may leave frames out of a trace, so it can be shorter than depth.
		if (depth >= trace.length)
		{
			return ""; // no indication as to who called this.
		}

		StackTraceElement calledFrom = trace[depth];

		return calledFrom.getFileName() + ":" + calledFrom.getLineNumber() + ":" + calledFrom.getClassName() + "."
				+ calledFrom.getMethodName();
	}

	public static String getDebug(final Object... args)
	{
		return debug(2) + "(" + Arrays.toString(args) + ")";
	}

	public static String getDebug(final Object arg)
	{
		return debug(2) + "(" + arg + ")";
	}

	public static void printDebug(final Object... args)
	{
		System.out.println(debug(2) + "(" + Arrays.toString(args) + ")");
		// Depth 3 names the method that called the caller of printDebug.
		System.out.println("\tCalled by " + debug(3) + "()");
		System.out.println();
	}

	public static void printDebug(final Object arg)
	{
		System.out.println(debug(2) + "(" + arg + ")");
		System.out.println("\tCalled by " + debug(3) + "()");
		System.out.println();
	}

	/**
	 * Builds the stack trace of the given Throwable as a String,
	 * followed by the traces of its causes.
	 */
	public static String getFullStackTrace(final Throwable exception)
	{
		StringBuffer message = new StringBuffer(exception.toString());
		message.append('\n');

		StackTraceElement[] trace = exception.getStackTrace();

		for (int i = 0; i < trace.length; i++)
		{
			message.append("\tat ");
			message.append(trace[i]);
			message.append('\n');
		}

		if (exception.getCause() != null)
		{
			// Each cause's trace follows its wrapper's, so the root cause prints last.
			message.append(getFullStackTrace(exception.getCause()));
		}

		return message.toString();
	}

	public static Collection<String> getFlags()
	{
		// Returns the shared list itself, so a change one caller makes is seen by every caller.
		return flags;
	}
}
