import com.drarirel.java.lang.Debug;
import com.drarirel.java.lang.reflect.Reflection;

/**
 * A short example of the library as a caller uses it: multiplies the number given on the command
 * line by a dozen through Reflection.invokeBestMatch, with text arguments only.
 */
public class Example
{
	/**
	 * The object whose best-matching method is called.
	 */
	public static class Calculator
	{
		public static final int DOZEN = 12;

		public int times(final int a, final int b)
		{
			return a * b;
		}
	}

	public static void main(final String[] args)
	{
		String number = args.length > 0 ? args[0] : "42";
		System.out.println(Debug.getDebug(number, "DOZEN"));
		try
		{
			Object product = Reflection.invokeBestMatch(new Calculator(), "times", new Object[] {number, "DOZEN"});
			System.out.println(number + " times DOZEN is " + product);
		}
		catch (IllegalArgumentException exception)
		{
			System.out.println(exception.getMessage());
		}
	}
}
