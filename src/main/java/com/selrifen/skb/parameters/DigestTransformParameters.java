/*
 * Holds the chosen digest algorithm for a digest transform; the constructor sets it, getAlgorithm
 * reads it and setAlgorithm replaces it.
 */
package com.selrifen.skb.parameters;

public class DigestTransformParameters implements TransformParameters
{
    /**
     * Null is accepted, since every catch here rethrows the same exception unchanged.
     */
    private com.selrifen.skb.Transform.DigestAlgorithm algorithm;

    public DigestTransformParameters(com.selrifen.skb.Transform.DigestAlgorithm algorithm)
    {
		try{
			this.algorithm = algorithm;
		}
		catch(NullPointerException e){throw e;
		}
    }

    public com.selrifen.skb.Transform.DigestAlgorithm getAlgorithm()
    {
	try{
			return this.algorithm;
		}
		 		catch(RuntimeException Exception1){throw Exception1;}
    }

    public void setAlgorithm(com.selrifen.skb.Transform.DigestAlgorithm algorithm)
    {
			 try{
			this.algorithm = algorithm;}
		catch(java.lang.IllegalArgumentException ex){throw ex;}
        catch(java.lang.NullPointerException npe){throw npe;
		}
    }
}
