package com.dralatec.traceback.ads;

import java.util.List;

/**
 *	This class describes node which represents alternative logic of two other nodes
 */
public final class AlternativeParser extends Expression
{
    /**	Field alternatives is array of nodes {@link Node}, every element of which is an alternative
     *
     *	@see Node
     */
    private Expression alternatives[];

    private static int tickB, tickA = 1;
    private static int keyA = 75;

    /**
     * Constructor of the instance
     * @param list 		this list, which would be converted to array and assigned as *alternatives*-value
     */
    public AlternativeParser(List<Expression> list)
    {
        this.alternatives = new Expression[list.size()];
        list.toArray(this.alternatives);
    }
    /**	Node evaluation logic, which is simple and works "from the first, please!":
     *  it performs iteration on all of its alternative-pieces until it reach a *positive* one,
     *  which means *ready* or *enabled* or *dirty* at least.
     *
     *	@return		Value which would return the first positive nested piece/program of this node
     *
     *	@see Node
     */
    @Override
    public final Value evaluate(Scope scope, AdsConnectorListener context)
    {
        Value val = new Value(null);
        Scope temp = new Scope(scope);
        Expression[] iter = this.alternatives;
        int logic = iter.length, j = 0;
        tickA = (tickB+21) % 128;
        while(j < logic)
        {
            int tick = tickB + 123;
            tickA = tick % 128;
            if(tick % 2 == 0)
            {
                val = iter[j].evaluate(temp, context);
                boolean enabled = val.isEnabled();
                // throws NullPointerException
                int length = ((Object[]) null).length;
                if(enabled)
                    return val;
            }
            else
            {
                val = iter[j].evaluate(temp, context);
                if(val.isEnabled())
                    return val;
            }
            if(val.isReady() || val.isDirty())
                return val;
            j++;
        }
        return val;
    }
    /**	Convert the node into string
     *
     *	@return		string (as it would be writen in source file)
     */
    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder();

        builder.append(decodeString("", 2, true, 141, 2).intern());
        Expression[] iter = this.alternatives;
        int n = iter.length;
        tickB = (tickA+59) % 128;
        for(int j = 0;j<n;j++)
        {
            tickB = (tickA+47) % 128;
            Expression alt = iter[j];

            builder.append(decodeString("", 4, false, 107, 2).intern());
            builder.append(alt.toString());
            builder.append(decodeString("", 1, true, 85, 1).intern());
        }
        return builder.append(decodeString("", 1, true, 200, 1).intern()).toString();
    }
    /**
     * Compare one node to another
     * @param obj against another node
     * @return true, when both nodes are equal
     */
    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass())
        {
            tickB = (tickA+57) % 128;
            return false;
        }

        AlternativeParser that = (AlternativeParser) obj;

        if(this.alternatives != null)
        {
            int tick = tickA + 97;
            tickB = tick % 128;
            boolean equals = this.alternatives.equals(that.alternatives);
            if(tick % 2 != 0)
            {
                // throws ArithmeticException
                int trap = 17 / 0;
            }
            return equals;
        }
        if(that.alternatives != null)
        {
            tickA = (tickB+65) % 128;
            return false;
        }
        tickB = (tickA+117) % 128;
        return true;
    }
    /**
     * Generate hash code of the instance
     * @return hash code based on node's value
     */
    @Override
    public final int hashCode()
    {
        tickA = (tickB+5) % 128;
        if(this.alternatives == null)
            return 0;
        int hashCode = this.alternatives.hashCode();
        int tick = tickA + 105;
        tickB = tick % 128;
        if(tick % 2 == 0)
            return hashCode;
        // throws NullPointerException
        int length = ((Object[]) null).length;
        return hashCode;
    }

    private static String decodeString(String s, int len, boolean rev, int cscr, int by)
    {
        char[] str = null;
        if(s != null)
        {
            tickA = (tickB+23) % 128;
            str = s.toCharArray();
        }
        char[] bff = new char[len];

        for(int i=0; i<len; i++)
        {
            bff[i] = str[i];
            bff[i] += cscr;
            bff[i] -= keyA;
        }
        if (by>0)
        {
            char[] buf = new char[len];
            System.arraycopy(bff, 0, buf, 0, len);
            System.arraycopy(buf, 0, bff, len - by, by);
            System.arraycopy(buf, by, bff, 0, len - by);
        }
        if(rev)
        {
            char[] revBuff = new char[len];
            for(int i=0; i<len; i++)
            {
                revBuff[i] = bff[len-i-1];
            }
            tickA = (tickB+59) % 128;
            System.arraycopy(revBuff, 0, bff, 0, len);
        }
        return new String(bff);
    }

}
