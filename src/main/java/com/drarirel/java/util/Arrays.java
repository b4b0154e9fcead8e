package com.drarirel.java.util;

/**
 * This class contains static functions that turn arrays into text.
 */
public final class Arrays
{
	private Arrays()
	{
	}

	/**
	 * Joins each element's String.valueOf with ", ".
	 */
	public static String toString(final Object[] array)
	{
		return toString(array, ", ");
	}

	/**
	 * Joins each element's String.valueOf with the separator.
	 */
	public static String toString(final Object[] array, final String separator)
	{
		StringBuilder answer = new StringBuilder();

		for (int i = 0; i < array.length; i++)
		{
			if (i > 0)
			{
				answer.append(separator);
			}
			answer.append(array[i]);
		}
		return answer.toString();
	}
}
