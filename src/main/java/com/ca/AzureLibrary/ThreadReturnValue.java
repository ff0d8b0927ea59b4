/*
 * Generic holder for one result value and one exception of caller-chosen types; both stay null
 * until their setters run.
 */
package com.ca.AzureLibrary;

public class ThreadReturnValue<O, E> {
	private O value;
	private E exception;

	public ThreadReturnValue() {
		
	}
	
	public O getValue() {
		return value;
	}

	public void setValue(O value) {
		this.value = value;
	}

	public E getException() {
		return exception;
	}

	public void setException(E exception) {
		this.exception = exception;
	}
}
