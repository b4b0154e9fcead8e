/*
 * Reflective helpers that turn checked reflection exceptions into unchecked ones. invokeBestMatch
 * weighs the public methods of an object's class that have a given name and argument count.
 * invokeBestMatchHelper scores each argument against its parameter type, converting the argument's
 * text to a primitive wrapper or to a public static final constant when it doesn't fit directly.
 * The best-scoring method is then called through invoke with the converted arguments.
 */
package com.drarirel.java.lang.reflect;

import com.drarirel.java.util.Arrays;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * This class contains various useful static methods for reflection-related things.
 */
public final class Reflection
{

	private Reflection()
	{
	}

	/**
	 * Needs a public no-argument constructor; any reflective failure, including one thrown by that
	 * constructor, becomes an IllegalArgumentException that drops the cause.
	 */
	public static Object instantiate(final Class<?> clazz)
	{
		try
		{
			return clazz.getConstructor().newInstance();
		}
		catch (NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e)
		{
			throw new IllegalArgumentException(clazz + " is not instantiable with no arguments.");
		}
	}

	/**
	 * Prints the stack trace before wrapping, so the failure still shows on the error stream if
	 * the caller swallows the RuntimeException.
	 */
	public static Object invoke(final Method method, final Object thiz, final Object[] arguments)
	{
		try
		{
			return method.invoke(thiz, arguments);
		}
		catch (IllegalAccessException exception)
		{
			exception.printStackTrace();
			throw new RuntimeException(exception);
		}
		catch (InvocationTargetException exception)
		{
			exception.printStackTrace();
			throw new RuntimeException(exception);
		}
	}

	public static Object invoke(final Class<?> clazz, final Object thiz, final String methodName,
			final Class[] parameterTypes, final Object[] arguments)
	{
		Method method = getMethod(clazz, methodName, parameterTypes);

		return invoke(method, thiz, arguments);
	}

	public static Method getMethod(final Class<?> clazz, final String methodName, final Class[] parameterTypes)
	{
		try
		{
			return clazz.getMethod(methodName, parameterTypes);
		}
		catch (final SecurityException exception)
		{
			throw new RuntimeException(exception);
		}
		catch (final NoSuchMethodException exception)
		{
			throw new RuntimeException(exception);
		}
	}

	public static Object invokeBestMatch(final Object thiz, final String methodName, final Object[] args)
	{
		Method[] methods = thiz.getClass().getMethods();

		Method bestMethod = null;
		int bestScore = 0;
		Object[] bestArgs = null;

		for (int methodIndex = 0; methodIndex < methods.length; methodIndex++)
		{
			if (methods[methodIndex].getName().equals(methodName))
			{
				// Scores multiply across arguments, so starting at 1 and letting any argument
				// score 0 drives the whole method to 0, which never beats the initial bestScore of
				// 0.
				int score = 1;
				Class[] argTypes = methods[methodIndex].getParameterTypes();
				// Each candidate converts a fresh copy, so conversions made for a losing method
				// don't reach bestArgs or the caller's array.
				Object[] modifiableArgs = args.clone();

				if (argTypes.length == args.length)
				{
					for (int argIndex = 0; argIndex < args.length; argIndex++)
					{
						Result result = invokeBestMatchHelper(thiz, args[argIndex], score, argTypes[argIndex]);
						modifiableArgs[argIndex] = result.getObject();
						score = result.getScore();
					}

					// A strict comparison, so on a tie the method met first in getMethods order is
					// kept. Example: for the argument "42", set(String) scores 1*2=2 and set(int)
					// scores 1*3=3, so set(int) is called with Integer 42.
					if (score > bestScore)
					{
						bestMethod = methods[methodIndex];
						bestScore = score;
						bestArgs = modifiableArgs;
					}
				}
			}
		}

		// Reached when no method has the name and argument count, or when every candidate scored
		// 0.
		if (bestMethod == null)
		{
			throw new IllegalArgumentException("Cannot find a matching method for " + thiz + "." + methodName + "("
					+ Arrays.toString(args, ",") + ")");
		}
		try
		{
			return invoke(bestMethod, thiz, bestArgs);
		}
		catch (final RuntimeException exception)
		{
			// We pass the RuntimeException back towards the caller.
			throw new RuntimeException(exception);
		}
	}

	/**
	 * Carries the running score and the argument value, possibly converted, out of
	 * invokeBestMatchHelper.
	 */
	private static class Result
	{
		private int score;

		private Object object;

		public Result()
		{
		}

		public Object getObject()
		{
			return object;
		}

		public int getScore()
		{
			return score;
		}

		public void setObject(final Object object)
		{
			this.object = object;
		}

		public void setScore(final int score)
		{
			this.score = score;
		}
	}

	/**
	 * @return the adjusted score together with the argument, possibly converted, to pass for this parameterType.
	 */
	private static Result invokeBestMatchHelper(final Object thiz, final Object suppliedArgument, int score,
			final Class<?> parameterType)
	{
		Result result = new Result();
		result.setScore(score);
		result.setObject(suppliedArgument);

		int parameterTypeDepth = getInheritanceDepth(parameterType);

		// isInstance is false for primitive types and for a null argument, so both take the
		// conversion branch; a null argument ends at 0, since its toString calls throw and are
		// caught.
		if (parameterType.isInstance(suppliedArgument))
		{
			// An Object or interface parameter (depth 0) keeps the score and a String parameter
			// (depth 1) doubles it.
			result.setScore(result.getScore() * (parameterTypeDepth + 1));
		}
		else
		{
			int constantScore = result.getScore();

			// Converts from the argument's toString, e.g. "42" for an int parameter becomes an
			// Integer. A failed conversion scores 0, and tripling keeps it at 0. Any other parameter
			// that the argument doesn't fit scores 0.
			if (parameterType.isPrimitive())
			{
				try
				{
					// Boolean's String constructor never fails, so any text converts for a boolean
					// parameter, with anything but "true" (ignoring case) giving false.
					result.setObject(wrapPrimitive(suppliedArgument, parameterType));

				}
				catch (RuntimeException exception)
				{
					result.setScore(0);
				}
				result.setScore(result.getScore() * 3);
			}
			else
			{
				result.setScore(0);
			}
			// Treats the argument's text as the name of a public static final field of thiz's
			// class. constantScore starts from the score before any wrapping, and the higher result
			// is kept. A constant that the parameter can't take, unwrapped and widened for a
			// primitive as invoke does, makes Array.set throw and scores 0.
			try
			{
				Object value = getMatchingConstant(thiz.getClass(), suppliedArgument.toString());
				Array.set(Array.newInstance(parameterType, 1), 0, value);
				// Set even when constantScore won't exceed the current score, so for a primitive
				// parameter a found constant replaces the parsed value at an equal score.
				result.setObject(value);
				constantScore *= 3;
			}
			catch (RuntimeException exception)
			{
				constantScore = 0;
			}

			if (constantScore > result.getScore())
			{
				result.setScore(constantScore);
			}
		}
		return result;
	}

	/**
	 * Parses the argument's toString with the wrapper's String constructor, e.g. "7" for long
	 * gives Long 7; char takes the first character, so empty text throws. Every failure surfaces
	 * as a RuntimeException.
	 */
	private static Object wrapPrimitive(final Object object, final Class<?> originalWrapper)
	{
		Class<?> wrapper = originalWrapper;
		if (wrapper.isPrimitive())
		{
			wrapper = getWrapper(wrapper);
		}

		if (wrapper == Character.class)
		{
			return new Character(object.toString().charAt(0));
		}

		try
		{
			Constructor<?> constructor = wrapper.getConstructor(String.class);

			return constructor.newInstance(object.toString());
		}
		catch (NoSuchMethodException exception)
		{
			throw new RuntimeException(exception);
		}
		catch (InstantiationException exception)
		{
			throw new RuntimeException(exception);
		}
		catch (IllegalAccessException exception)
		{
			throw new RuntimeException(exception);
		}
		catch (InvocationTargetException exception)
		{
			throw new RuntimeException(exception);
		}
	}

	/**
	 * Counts the superclasses above the class: Object gives 0 and String 1. Interfaces and
	 * primitives also give 0, because getSuperclass returns null for them, and null gives -1.
	 */
	public static int getInheritanceDepth(final Class<?> originalClazz)
	{
		int superclasses = -1;

		for (Class<?> clazz = originalClazz; clazz != null; clazz = clazz.getSuperclass())
		{
			superclasses++;
		}
		return superclasses;
	}

	/**
	 * A difference of depths only; the two classes need not be related. For example, Object and
	 * String give 1.
	 */
	public static int getInheritanceDifference(final Class<?> superclass, final Class<?> subclass)
	{
		return getInheritanceDepth(subclass) - getInheritanceDepth(superclass);
	}

	public static Class<?> getWrapper(final Class<?> primitiveClass)
	{
		if (primitiveClass == boolean.class)
		{
			return Boolean.class;
		}
		if (primitiveClass == char.class)
		{
			return Character.class;
		}
		if (primitiveClass == byte.class)
		{
			return Byte.class;
		}
		if (primitiveClass == short.class)
		{
			return Short.class;
		}
		if (primitiveClass == int.class)
		{
			return Integer.class;
		}
		if (primitiveClass == long.class)
		{
			return Long.class;
		}
		if (primitiveClass == float.class)
		{
			return Float.class;
		}
		if (primitiveClass == double.class)
		{
			return Double.class;
		}
		if (primitiveClass == void.class)
		{
			return Void.class;
		}
		if (!primitiveClass.isPrimitive())
		{
			throw new IllegalArgumentException(primitiveClass.getName() + " is not a primitive class.");
		}
		// This seems unlikely to happen, but just in case it does we shouldn't go unnoticed.
		throw new IllegalArgumentException("This method is not familiar with the class " + primitiveClass.getName()
				+ ".  It may be a new class, in which case the code in this method will need to be altered.");
	}

	/**
	 * Checked lookup failures become a RuntimeException, while a field that isn't static and final
	 * surfaces as an IllegalArgumentException.
	 */
	public static Object getMatchingConstant(final Class<?> clazz, final String name)
	{
		try
		{
			return getMatchingConstantImpl(clazz, name);
		}
		catch (IllegalAccessException exception)
		{
			throw new RuntimeException(exception);
		}
		catch (NoSuchFieldException exception)
		{
			throw new RuntimeException(exception);
		}
	}

	private static Object getMatchingConstantImpl(final Class<?> clazz, final String name) throws IllegalAccessException,
			NoSuchFieldException
	{
		Field field = clazz.getField(name);

		int modifiers = field.getModifiers();

		int acceptable = Modifier.FINAL | Modifier.STATIC | Modifier.PUBLIC;
		// All three modifier bits must be set; getField finds only public fields, inherited ones
		// and interface constants included.
		if ((modifiers & acceptable) == acceptable)
		{
			// A static field has no instance, so we pass null.
			return field.get(null);
		}

		throw new IllegalArgumentException("No such constant");
	}
}
