package com.dralatec.traceback.ads;

/**
 *	This class describes node which represents universal **Type** in grammar
 */
public class ValueParser<T> extends Node
{
    private T value;
    public ValueParser(T these, Parser that)
    {
        super(that);
        this.value = these;
    }
    /**	Field value getter
     *
     *	@return		Value that this node contains in some case
     *
     *	@see Node
     */
    @Override
    public final Value evaluate(Scope scope, AdsConnectorListener context)
    {
        return new Value(this.value);
    }
    /**
     * Convert the node into string
     * @return string contains node's field value
     */
    @Override
    public String toString()
    {
        return "" + this.value;
    }
    /**
     * Compare one node to another
     * @param obj against another node
     * @return true, when both nodes are equal
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object obj)
    {
        if(this == obj) return true;
        if(obj == null || getClass() != obj.getClass()) return false;

        ValueParser<T> that = (ValueParser<T>) obj;

        return (this.value != null) ? this.value.equals(that.value) :
                (that.value == null);
    }
    /**
     * Generate hash code of the instance
     * @return hash code based on node's value
     */
    @Override
    public int hashCode()
    {
        return (this.value != null) ? this.value.hashCode() : 0;
    }

}
