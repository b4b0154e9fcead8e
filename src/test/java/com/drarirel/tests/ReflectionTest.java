/*
 * Tests Reflection's lookup and call helpers against JDK classes and the nested Calculator.
 * invokeBestMatch gets text arguments only; the tests expect each text to be used as is, parsed as
 * a number, or replaced by a public static final constant of that name, with the best-fitting
 * overload called.
 */
package com.drarirel.tests;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarirel.java.lang.reflect.Reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractList;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class ReflectionTest
{
	/**
	 * A target for invokeBestMatch and getMatchingConstant.
	 */
	public static class Calculator
	{
		/**
		 * The text "DOZEN" is expected to become this value, 12, when passed to times.
		 */
		public static final int DOZEN = 12;

		/**
		 * NAME holds a String, so the text "NAME" can fit kind(String) but never kind(int).
		 */
		public static final String NAME = "calculator";

		/**
		 * Public but neither static nor final, so getMatchingConstant must refuse it.
		 */
		public int count;

		public int times(final int a, final int b)
		{
			return a * b;
		}

		public String kind(final String text)
		{
			return "text";
		}

		public String kind(final int number)
		{
			return "number";
		}

		public String describe(final Object value)
		{
			return "object";
		}

		/**
		 * Takes Integer, not int: "x" neither parses as a number nor names a constant, so no
		 * parameter fits and the call fails.
		 */
		public Integer amount(final Integer number)
		{
			return number;
		}
	}

	@Test
	void instantiatesOnlyWithAPublicNoArgumentConstructor()
	{
		assertInstanceOf(ArrayList.class, Reflection.instantiate(ArrayList.class));
		assertThrows(IllegalArgumentException.class, () -> Reflection.instantiate(Integer.class));
	}

	@Test
	void findsAndInvokesPublicMethods()
	{
		Method length = Reflection.getMethod(String.class, "length", new Class[0]);
		Class[] intParameter = {int.class};

		assertEquals(3, Reflection.invoke(length, "abc", new Object[0]));
		assertEquals('b', Reflection.invoke(String.class, "abc", "charAt", intParameter, new Object[] {1}));
		assertThrows(RuntimeException.class, () -> Reflection.getMethod(String.class, "nothing", new Class[0]));
		RuntimeException thrown = assertThrows(RuntimeException.class,
				() -> Reflection.invoke(String.class, "abc", "charAt", intParameter, new Object[] {9}));
		// A failing call is expected wrapped twice: a RuntimeException around an
		// InvocationTargetException, around the exception charAt threw for index 9 of a
		// three-character string.
		assertInstanceOf(InvocationTargetException.class, thrown.getCause());
		assertInstanceOf(StringIndexOutOfBoundsException.class, thrown.getCause().getCause());
	}

	@Test
	void invokesTheBestMatchWithTextArguments()
	{
		Object[] args = {"42", "DOZEN"};

		// 42 times the constant 12 gives 504, and the argument array must come back unchanged.
		assertEquals(504, Reflection.invokeBestMatch(new Calculator(), "times", args));
		assertArrayEquals(new Object[] {"42", "DOZEN"}, args);
		IllegalArgumentException thrown = assertThrows(IllegalArgumentException.class,
				() -> Reflection.invokeBestMatch(new Object(), "missing", new Object[] {"x", "y"}));
		// The failure message must end with the method name and its arguments joined by commas
		// without spaces.
		assertTrue(thrown.getMessage().endsWith(".missing(x,y)"));
	}

	@Test
	void bestMatchPrefersAConvertedNumberAndFallsBackToText()
	{
		// "7" parses as an int, so kind(int) wins; "seven" does not, leaving only kind(String).
		assertEquals("number", Reflection.invokeBestMatch(new Calculator(), "kind", new Object[] {"7"}));
		assertEquals("text", Reflection.invokeBestMatch(new Calculator(), "kind", new Object[] {"seven"}));
		assertThrows(IllegalArgumentException.class,
				() -> Reflection.invokeBestMatch(new Calculator(), "times", new Object[] {"x", "2"}));
	}

	@Test
	void bestMatchTakesOnlyParametersThatTheArgumentOrItsConstantFits()
	{
		assertEquals("object", Reflection.invokeBestMatch(new Calculator(), "describe", new Object[] {"x"}));
		assertEquals("text", Reflection.invokeBestMatch(new Calculator(), "kind", new Object[] {"NAME"}));
		assertThrows(IllegalArgumentException.class,
				() -> Reflection.invokeBestMatch(new Calculator(), "amount", new Object[] {"x"}));
	}

	@Test
	void measuresInheritanceDepth()
	{
		assertEquals(0, Reflection.getInheritanceDepth(Object.class));
		assertEquals(1, Reflection.getInheritanceDepth(String.class));
		// ArrayList extends AbstractList directly, so they are one level apart, just as String
		// sits one level below Object.
		assertEquals(1, Reflection.getInheritanceDifference(AbstractList.class, ArrayList.class));
	}

	@Test
	void givesTheWrapperOfAPrimitiveOnly()
	{
		assertEquals(Integer.class, Reflection.getWrapper(int.class));
		assertThrows(IllegalArgumentException.class, () -> Reflection.getWrapper(String.class));
	}

	@Test
	void readsOnlyPublicStaticFinalConstants()
	{
		assertEquals(Integer.MAX_VALUE, Reflection.getMatchingConstant(Integer.class, "MAX_VALUE"));
		assertThrows(IllegalArgumentException.class, () -> Reflection.getMatchingConstant(Calculator.class, "count"));
		assertThrows(RuntimeException.class, () -> Reflection.getMatchingConstant(Calculator.class, "nothing"));
	}
}
