/*
 * Carries one mutable int, the counter size for a counter-mode cipher, set at construction and
 * changeable later.
 */
package com.selrifen.skb.parameters;

public class CtrModeCipherParameters implements CipherParameters
{	
	/**
	 * No range check is made, so zero or negative sizes are kept as given.
	 */
	private int counterSize;
	public CtrModeCipherParameters(int counterSize)
    {    	
			try{this.counterSize = counterSize;
			}
		catch(java.lang.NullPointerException e){throw e;
		}
	}
	
	public int getCounterSize()
    {
		try{
			return counterSize;
		}
					  catch(NumberFormatException Exception2){throw Exception2;}
	}
	
	public void setCounterSize(int counterSize)
    {
			this.counterSize = counterSize;
    }
}
