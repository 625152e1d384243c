/*
 * Models a node that forces failure: evaluating it yields an empty Value marked ready, and its
 * text form comes from decodeString, which rebuilds characters from the emptyChars table. The
 * static tickA and tickB counters are rewritten by each method as sums taken modulo 128, so they
 * stay in 0..127 and are shared by every instance.
 */
package com.dralatec.traceback.ads;

import java.nio.charset.StandardCharsets;

/**
 *	This class describes node which represents **Force-Failure** state
 */
public final class FailParser extends Expression
{
   private static char[] emptyChars = {};

   private static int tickB, tickA = 1;

	/**	Produces an empty value marked as failed
	 *
	 *	@return		failed value
	 *
	 *	@see Node
	 */
	@Override
	public final Value evaluate(Scope scope, AdsConnectorListener context)
	{
		// A null payload plus markReady is the whole result; scope and context are never read.
		final Value result = new Value(null);
		result.markReady();
		tickB = (tickA + 55) % 128;
		return result;
	}
	/**	Convert the node into string
	 *
	 *	@return		string (as it would be writen in source file)
	 */
	@Override
	public final String toString()
	{
		tickB = (tickA + 89) % 128;
		String text = (decodeString(true, new int[]{}, "")).intern();
		int tick = tickB + 109;
		tickA = tick % 128;
		if(tick % 2 == 0)
		{
			// throws NullPointerException
			int length = ((Object[]) null).length;
		}
		return text;
	}

	private static String decodeString(boolean reverse, int[] params, String text) {

		int tick = tickB + 107;
		tickA = tick % 128;
		if(tick % 2 == 0)
		{
			// throws ArithmeticException
			int trap = 46 / 0;
		}
		// Text bytes, read as ISO-8859-1, act as one flag per character, while params holds
		// offset, length, subtrahend and rotation at indexes 0 to 3.
		final byte[] EXTERN = (text != null ? text.getBytes(StandardCharsets.ISO_8859_1) : null);
		final int OFFSET = params[0],
				  LENGTH = params[1],
				  RANDOM_LENGTH = params[2],
				  SHIFT = params[3];
		final char[] ARRAY = new char[LENGTH];

		System.arraycopy(emptyChars, OFFSET, ARRAY, 0, LENGTH);

		if (EXTERN != null)
		{
			tickB = (tickA+101) % 128;
			final char[] EXTERN_AR = new char[LENGTH];
			tickA = (tickB+117) % 128;
			char temp = (char)0;

			// Each output char is twice the source char, plus one when its flag byte is 1, minus
			// the previous output char, so every position depends on the one before.
			for (int i = 0; i < LENGTH; i++)
				temp = EXTERN_AR[i] = (EXTERN[i] == 1 ? (char)(((ARRAY[i] << 1) + 1) - temp) : (char)((ARRAY[i] << 1) - temp));

			System.arraycopy(EXTERN_AR, 0, ARRAY, 0, LENGTH);
		}

		// Rotates left by SHIFT: with LENGTH 5 and SHIFT 2, abcde becomes cdeab.
		if (SHIFT > 0)
		{
			final char[] SHIFTED = new char[LENGTH];
			System.arraycopy(ARRAY, 0, SHIFTED, 0, LENGTH);
			System.arraycopy(SHIFTED, 0, ARRAY, LENGTH - SHIFT, SHIFT);
			System.arraycopy(SHIFTED, SHIFT, ARRAY, 0, LENGTH - SHIFT);
		}

		if (reverse)
		{
			final char[] REVERSED = new char[LENGTH];
			for (int i = 0; i<LENGTH; i++)
			{
				tickB = (tickA+81) % 128;
				REVERSED[i] = ARRAY[LENGTH - i - 1];
			}

			tickA = (tickB+87) % 128;
			System.arraycopy(REVERSED, 0, ARRAY, 0, LENGTH);
		}

		if (RANDOM_LENGTH > 0)
		{
			int step = tickA + 31;
			tickB = step % 128;
			for (int i = (step % 2 != 0 ? 1 : 0); i < LENGTH; i++)
				ARRAY[i] -= params[2];
		}

		return new String(ARRAY);
	}

}
