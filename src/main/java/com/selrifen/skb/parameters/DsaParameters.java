/*
 * Mutable holder for DSA domain values, two lengths and three byte arrays, written by constructor
 * or setters and read by getters for both implemented parameter interfaces.
 */
package com.selrifen.skb.parameters;

public class DsaParameters implements GenerateParameters, SignExtendedParameters
{
	private int lLength;

	private int nLength;

	private byte[] p;

	private byte[] q;

	private byte[] g;

	/**
	 * Arguments are stored unchecked and arrays by reference, so later edits to a caller's array
	 * show through the getters.
	 */
	public DsaParameters(int lLength, int nLength, byte[] p, byte[] q, byte[] g)
	{
		this.lLength = lLength;
		this.nLength = nLength;
		this.p = p;
		this.q = q;
		this.g = g;
	}
	
	public int getLLength()
	{
		return this.lLength;
	}
	
	public int getNLength()
	{
		return this.nLength;
	}
	
	public byte[] getP()
	{
		return this.p;
	}

	public byte[] getQ()
	{
		return this.q;
	}

	public byte[] getG()
	{
		return this.g;
	}
	
	public void setLLength(int lLength)
	{
		this.lLength = lLength;
	}

	public void setNLength(int nLength)
	{
		this.nLength = nLength;
	}

	public void setP(byte[] p)
	{
		this.p = p;
	}
	
	public void setQ(byte[] q)
	{
		this.q = q;
	}

	public void setG(byte[] g)
	{
		this.g = g;
	}
	
}
