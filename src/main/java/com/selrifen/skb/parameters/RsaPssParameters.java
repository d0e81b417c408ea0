package com.selrifen.skb.parameters;

/**
 * A {@link SignExtendedParameters} instance holding a salt length and
 * salt data for RSA-PSS signing and verification.
 *
 * @see SignExtendedParameters
 */
public class RsaPssParameters implements SignExtendedParameters
{
    private byte[] salt;
	private int saltLength;
    /**
     * Creates a new set of parameters with the given salt length and
     * salt data.
     *
     * @param saltLength the salt length
     * @param salt       the salt value
     */
    public RsaPssParameters( int saltLength, byte[] salt )
    {
        // The array is kept by reference, not copied, so later changes the caller makes to it show
        // through getSalt.
        this.salt = salt;
        // Nothing checks saltLength against salt.length or rejects null, so the two values can
        // disagree.
        this.saltLength = saltLength;
	}

    /**
     * Returns the salt.
     *
     * @return the salt value
     */
    public byte[] getSalt()
    {
		return salt;
	}

    /**
     * Returns the salt length.
     *
     * @return the salt length
     */
    public int getSaltLength()
    {
		return saltLength;
	}

    /**
     * Sets the salt.
     *
     * @param salt the salt value
     */
    public void setSalt( byte[] salt )
    {
        this.salt = salt;
	}

    /**
     * Sets the salt length.
     *
     * @param saltLength the salt length
     */
    public void setSaltLength( int saltLength )
    {
		this.saltLength = saltLength;
    }
}
