package com.selrifen.skb.parameters;

/**
 * A {@link DerivationParameters} instance holding two plain byte arrays.
 */
public class Sha256DerivationParameters implements DerivationParameters{
	/**
	 * The fields are final, but the arrays are held by reference, so their contents can still
	 * change after construction.
	 */
	private final byte[] plain1, plain2;
    /**
     * Creates a new set of parameters with the given plain byte arrays.
     *
     * @param plain1 the first plain byte array
     * @param plain2 the second plain byte array
     */
    public Sha256DerivationParameters( byte[] plain1, byte[] plain2)
    {
		this.plain1 = plain1;
		this.plain2 = plain2;
	}
    /**
     * Returns the first plain byte array.
     *
     * @return the first plain byte array
     */
    public byte[] getPlain1()
    {
		return this.plain1;
    }
    /**
     * Returns the second plain byte array.
     *
     * @return the second plain byte array
     */
    public byte[] getPlain2()
    {
		return this.plain2;
    }
    
}
