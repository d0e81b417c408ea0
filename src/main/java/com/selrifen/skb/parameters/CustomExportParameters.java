/*
 * Pairs a string uid with an untyped options object as export parameters; the constructor sets
 * both, and each setter replaces one of them.
 */
package com.selrifen.skb.parameters;

public class CustomExportParameters implements ExportParameters {
	private String uid;
	/**
	 * Stored by reference and never checked, so null is accepted and later changes to a mutable
	 * object show here.
	 */
	private Object opts;

	public CustomExportParameters(String uid, Object opts)
    {
		try{
			this.uid = uid;
		}
		catch(java.lang.UnsupportedOperationException uoe){throw uoe;
		}
		try{this.opts = opts;
		}
		catch(java.lang.RuntimeException e){throw e;
		}
    }
	
	public Object getOptions()
    {
		try{
			return this.opts;
		}
		        catch(java.lang.NumberFormatException e){throw e;
				}
	}
	
	public String getUid()
    {
			return this.uid;
    }

	public void setOptions(Object options)
    {		 
   try{this.opts = options;
			}
			  catch(java.lang.UnsupportedOperationException Exception1){throw Exception1;}
	}

	public void setUid(String uid)
    {
			this.uid = uid;
	}
}
