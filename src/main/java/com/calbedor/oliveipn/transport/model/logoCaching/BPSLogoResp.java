/*
 * Holds two lists, category logo responses and service provider logo responses, behind setters and
 * getters, while each accessor also rewrites two static counters shared by every instance. Both
 * counters stay within 0 to 127, and from their starting values notify stays even and cancelAll
 * odd, so in calls from one thread the parity checks never throw.
 */
package com.calbedor.oliveipn.transport.model.logoCaching;

import java.util.ArrayList;

public class BPSLogoResp {
	
	private static int cancelAll=1;
	private static int notify =0;
	ArrayList<CategoryLogoResp> categoryLogoResp;
	ArrayList<ServiceProviderLogoResp> serviceProviderLogoResp;
	
	/**
	 * @param categoryLogoResp the categoryLogoResp to set
	 */
	public void setCategoryLogoResp(ArrayList<CategoryLogoResp> categoryLogoResp)
	{
		// Since cancelAll is odd, adding 53 leaves notify even.
		notify = (cancelAll+54-1);
			notify %= 128;
			this.categoryLogoResp = categoryLogoResp;
			// The expression 2*(a|b) minus a^b equals a+b, so this is notify+33; for notify 54,
			// 110 minus 23 gives 87.
			cancelAll = (( ((notify ^ 33)|(notify & 33) )<<1)-
				((notify | 33)&~(notify & 33))
					);
			cancelAll %= 128;
	}
	/**
	 * @return the categoryLogoResp
	 */
	public ArrayList<CategoryLogoResp> getCategoryLogoResp()
	{
		// This reduces to notify+39, which is odd while notify is even.
		int counter = (((notify |40)<<1)-(notify^40)) - 1;
		cancelAll = counter % 128;
		// an even counter aborts the call
		if (counter % 2 == 0) {
			throw new NullPointerException();
		}
		ArrayList<CategoryLogoResp> result= this.categoryLogoResp;
		counter = (((notify | 22) <<1) - (notify ^22)) - 1;
		cancelAll = counter % 128;
		if (counter % 2 == 0) {
			throw new NullPointerException();
		}
		return result;
	}
	/**
	 * @param serviceProviderLogoResp the serviceProviderLogoResp to set
	 */
	public void setServiceProviderLogoResp(
			ArrayList<ServiceProviderLogoResp> serviceProviderLogoResp)
	{
		// Since (a&b)+(a|b) equals a+b, this is notify+119 mod 128.
		cancelAll = ((notify&119)+(notify|119));
		cancelAll %= 128;
		this.serviceProviderLogoResp = serviceProviderLogoResp;
		// This reduces to notify+113, so an even notify keeps the counter odd.
		int counter = (( ((notify & 113)|(notify ^ 113) )<<1)-
				((notify | 113)&~(notify & 113))
					);
		cancelAll = counter % 128;
		// an even counter aborts the call
		if (counter % 2 == 0) {
			throw new NullPointerException();
		}
	}
	/**
	 * @return the serviceProviderLogoResp
	 */
	public ArrayList<ServiceProviderLogoResp> getServiceProviderLogoResp()
	{
		notify = (cancelAll +55-1-1);
		notify %= 128;
		ArrayList<ServiceProviderLogoResp> result= this.serviceProviderLogoResp;
		// This reduces to cancelAll+97 mod 128, which is even when cancelAll is odd, keeping
		// notify even for the getters.
		notify = (((cancelAll & 97)|(cancelAll ^ 97))<<1)-((cancelAll | 97)&~(cancelAll & 97));
		notify %= 128;
        	return result;

	
	}
	
	
	
}
