/*
 * Declares one native static method, impersonateAccount, that is implemented outside Java and
 * returns an int.
 */
package com.ca.AzureLibrary;

public class BaseWSJNI
{
    public native static int impersonateAccount();  
}
