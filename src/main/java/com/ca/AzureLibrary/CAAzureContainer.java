/*
 * Holds the name of one storage container as a public mutable field.
 */
package com.ca.AzureLibrary;

public class CAAzureContainer
{
    public String containerName;
}
