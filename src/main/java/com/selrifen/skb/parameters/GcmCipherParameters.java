/*
 * Carries the GCM initialization vector, stored and returned by reference.
 */
package com.selrifen.skb.parameters;

public class GcmCipherParameters implements CipherParameters
{
    private byte[] initialization_vector;

    public GcmCipherParameters(byte[] iv)
    {
        initialization_vector = iv;
    }

    public byte[] getIv()
    {
        return initialization_vector;
    }

    /**
     * Allows swapping the vector between operations without rebuilding the object.
     */
    public void setIv(byte[] initialization_vector)
    {
        this.initialization_vector = initialization_vector;
    }
}
