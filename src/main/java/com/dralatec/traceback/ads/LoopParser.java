package com.dralatec.traceback.ads;

/**
 *	This class describes node which represents loop logic in grammar
 */
public final class LoopParser extends Expression
{
	/**	Field prefix is node, which will be evaluated as initialization program before start of loop.
	 */
	private Node prefix;
	/**	Field condition is node, which will be evaluated as conditional in loop.
	 */
	private Node condition;
	/**	Field body is node, which will be evaluated after tail on every iteration.
	 */
	private Node body;
	/**	Field tail is node, which will be evaluated on every iteration; its result can stop the loop.
	 */
	private Expression tail;

   // 32-bit XOR mask of decodeString
   private static int keyB = 684838158;

   // 64-bit XOR mask of decodeString
   private static long keyLong;

   // 16-bit XOR mask of decodeString
   private static char keyChar;

   private static int tickA = 1;
   private static int tickB;

   /**
    * Constructor of the instance
    * @param first		this node, which would be assigned as *prefix*-value
    * @param second	this node, which would be assigned as *condition*-value
    * @param third		this node, which would be assigned as *body*-value
    * @param fourth	this node, which would be assigned as *tail*-value
    */
	public LoopParser(Node first, Node second, Node third, Expression fourth)
	{
    	this.prefix = first;
    	this.condition = second;
    	this.body = third;
    	this.tail = fourth;
	}
	/**	Runs the loop
	 *
	 *	@return		Value returned by tail, or an empty value when the loop ends
	 *
	 *	@see Node
	 */
	@Override
	public final Value evaluate(Scope scope, AdsConnectorListener context)
	{
		// Executing initialization program of the loop if prefix isn't null
   		if(this.prefix != null)
   		{
   			int tick = tickB + 7;
   			tickA = tick % 128;
   			this.prefix.resolve(scope, context);
   			if(tick % 2 == 0)
   			{
   				// throws NullPointerException
   				((LoopParser) null).hashCode();
   			}
   		}
   		else
   		{
   			new Value(null);
   			tickB = (tickA + 27) % 128;
   		}
		// Now we can start our loop
		while(this.condition.resolve(scope, context).booleanValue())
		{
			int tick = tickA + 29;
			tickB = tick % 128;
			Value referenced;
			if(tick % 2 != 0)
			{
				referenced = this.tail.evaluate(scope, context);
				boolean ready = referenced.isReady();
				// throws NullPointerException
				int length = ((Object[]) null).length;
				if(ready)
					break;
			}
			else
			{
				referenced = this.tail.evaluate(scope, context);
				if(referenced.isReady())
					break;
			}
			if(referenced.isEnabled())
				return referenced;

			if(this.body != null)
				this.body.resolve(scope, context);
			else
				new Value(null);
		}
		// Condition-verification step can fail the loop processing,
		// so we might return empty value in this case
		return new Value(null);
	}
	/**
	 * Convert the node into string
	 * @return string (as it would be writen in source file)
	 */
	@Override
	public final String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append(decodeString("", '\u32de', "\u0000\u0000\u0000\u0000", "", 163723515).intern());
		if(this.prefix != null)
		{
			tickA = (tickB + 7) % 128;
			builder.append(this.prefix);
		}
		builder.append(decodeString("", '\u6cf1', "\u0000\u0000\u0000\u0000", "", 0).intern()).append(
			this.condition).append(decodeString("", '\u6cf1', "\u0000\u0000\u0000\u0000", "", 0).intern());
		if(this.body != null)
		{
			int tick = tickB + 59;
			tickA = tick % 128;
			builder.append(this.body);
			if(tick % 2 == 0)
			{
				// throws NullPointerException
				((LoopParser) null).hashCode();
			}
		}
		return builder.append(decodeString("", '\ueae1', "\u0000\u0000\u0000\u0000", "", 0
		                                   ).intern()).append(this.tail).toString();
	}
	/**
	 * Compare one node to another
	 * @param obj against another node
	 * @return true, when both nodes are equal
	 */
	@Override
	public final boolean equals(Object obj)
	{
		if(this == obj) return true;
		if(obj == null || getClass() != obj.getClass()) return false;

		LoopParser that = (LoopParser) obj;

		if(this.prefix != null)
		{
			if(!this.prefix.equals(that.prefix))
			{
				tickA = (tickB + 121) % 128;
				return false;
			}
		}
		else if(that.prefix != null)
			return false;
		if(this.condition != null ? !this.condition.equals(that.condition) : that.condition != null) return false;
		if(this.body != null)
		{
			int tick = tickA + 57;
			tickB = tick % 128;
			boolean e = this.body.equals(that.body);
			if(tick % 2 != 0)
			{
				// throws NullPointerException
				((LoopParser) null).hashCode();
			}
			if(!e)
				return false;
		}
		else if(that.body != null)
			return false;
		return this.tail != null ? this.tail.equals(that.tail) : that.tail == null;
	}
	/**
	 * Generate hash code of the instance
	 * @return hash code based on node's value
	 */
	@Override
	public final int hashCode()
	{
		int result = (this.prefix != null ? this.prefix.hashCode() : 0) * 31;
		int conditionHash;
		if(this.condition != null)
		{
			tickA = (tickB + 51) % 128;
			conditionHash = this.condition.hashCode();
			tickB = (tickA + 21) % 128;
		}
		else
		{
			conditionHash = 0;
		}
		result = (result + conditionHash) * 31;
		int bodyHash;
		if(this.body != null)
		{
			tickB = (tickA + 51) % 128;
			bodyHash = this.body.hashCode();
		}
		else
		{
			bodyHash = 0;
		}
		result = (result + bodyHash) * 31;
		return result + (this.tail != null ? this.tail.hashCode() : 0);
	}

	private static String decodeString(String form, char first, String second, String third, int caver)
	{
		   char[] sub2 = null;
		   if(third != null)
		   {
			   tickB = (tickA + 101) % 128;
			   sub2 = third.toCharArray();
		   }
		   char[] sub1 = null;
		   if(second != null)
		   {
			   sub1 = second.toCharArray();
			   tickB = (tickA + 13) % 128;
		   }
		   char[] strbuffer = null;
		   if(form != null)
		   {
			   tickA = (tickB + 97) % 128;
			   strbuffer = form.toCharArray();
		   }

		   char[] emitter1 = sub2.clone();
		   char[] emitter2 = sub1.clone();
		   emitter1[0] = (char)(first ^ emitter1[0]);
		   emitter2[2] += (char)caver;

		   int n = strbuffer.length;
		   char[] buff = new char[n];
		   tickA = (tickB + 83) % 128;
		   for(int i=0;i<n;i++)
		   {
			   KeyStream.advance(emitter1, emitter2, i);
			   buff[i] = (char)(int)(strbuffer[i] ^ emitter1[(i + 3) % 4] ^ keyLong ^ keyB ^ keyChar);
		   }
		   return (new String(buff));
	}

}
