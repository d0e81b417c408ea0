package com.selrifen.skb.parameters;

/**
 * A {@link DerivationParameters} instance holding a round count and an
 * output size.
 */
public class Sha1DerivationParameters implements DerivationParameters
{
    /**
     * Both are plain longs with no range check; zero or negative counts and sizes are stored as
     * given.
     */
    private long roundCount, outputSize;   
    /**
     * Creates a new set of parameters with the given round count and
     * output size.
     *
     * @param roundCount the round count
     * @param outputSize the output size
     */
    public Sha1DerivationParameters( long roundCount, long outputSize )
    {
        this.roundCount = roundCount;
        this.outputSize = outputSize;
	}

    /**
     * Returns the output size.
     *
     * @return the output size
     */
    public long getOutputSize(){
        return( outputSize  );
	}

    /**
     * Returns the round count.
     *
     * @return the round count
     */
    public long getRoundCount(){
        return( roundCount  );
	}

    /**
     * Sets the output size.
     *
     * @param outputSize the output size
     */
    public void setOutputSize( long outputSize ){
		// Setters change this instance in place, so every reference to a shared instance sees the
		// new value.
		this.outputSize = outputSize;
	} 

    /**
     * Sets the round count.
     *
     * @param roundCount the round count
     */
    public void setRoundCount( long roundCount )
    {
		this.roundCount = roundCount;
	}
}
