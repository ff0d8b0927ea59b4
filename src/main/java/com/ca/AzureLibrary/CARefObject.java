/*
 * Wraps one value in a mutable public field, so a callee can replace it.
 */
package com.ca.AzureLibrary;

public class CARefObject<T>
{
    public T argvalue;
    
    public CARefObject(T value)
    {
        this.argvalue = value;
    }
}
