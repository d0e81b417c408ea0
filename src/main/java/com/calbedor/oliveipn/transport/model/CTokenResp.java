package com.calbedor.oliveipn.transport.model;

import com.zalbetix.meezapaysl.vo.CredMessage;

public class CTokenResp {
    /**
     * Both counters are static, so all instances and threads share them. Each accessor rewrites
     * one, so whether the next call returns or throws depends on earlier calls.
     */
    private static int sideChannel;
    private static int sideChannelDefault = 1;
    public String rc;
    public String desc;
    public CredMessage token;


    /**
     * Get the 'rc' field value.
     * @return The value.
     */
    public String getRc()
    {
        int state = sideChannel;

        int b = state & 0x13;
        int c = (state ^ 0x13) | b;
        // (b & c) + (c | b) equals sideChannel + 19, so only an even sideChannel returns normally.
        // For example, 0 gives 19, which is stored in sideChannelDefault.
        int i = (b & c) + (c | b);

        sideChannelDefault = i % 128;
        if (i % 2 != 0)
        {
            return rc;
        }
        else
        {
            // throws NullPointerException
            int length = ((Object[]) null).length;
            return rc;
        }
    }

    /**
     * Set the 'rc' field value.
     * @param value The value.
     */
    public void setRc(String value)
    {
        int state = sideChannel;
        int b = (((state | 0x7C) << 0x1) - ((state ^ 0x7C)));
        // c works out to sideChannel + 123. rc is assigned in both branches, even when the
        // ArithmeticException follows.
        int c = (b & ~0x0) + (b | 0xFFFFFFFF);

        sideChannelDefault = c % 128;
        if (c % 2 == 0)
        {
            rc = value;
            // throws ArithmeticException
            int trap = 0x16 / 0;
        }
        else
        {
            rc = value;
        }
    }
    /**
     * Get the 'desc' field value.
     * @return The value.
     */
    public String getDesc()
    {
        int state = sideChannelDefault;
        int b = state & 0x5D;
        // Works out to sideChannelDefault + 93. The starting value 1 gives 94, which is even, so
        // desc is returned.
        int i = (b - ~((state ^ 0x5D) | b) - 1) % 128;
        sideChannel = i;
        if (i % 2 != 0)
        {
            // throws NullPointerException
            int length = ((Object[]) null).length;
            return desc;
        }
        else
        {
            return desc;
        }
    }

    /**
     * Set the 'desc' field value.
     * @param value The value.
     */
    public void setDesc(String value)
    {
        int state = sideChannelDefault;
        int i = (((state & 0x19) + (state | 0x19)));

        sideChannel = i % 128;
        if (i % 2 != 0)
        {
            desc = value;
            // throws NullPointerException
            ((CTokenResp) null).hashCode();
            return;
        }
        desc = value;
    }

    /**
     * Get the 'token' field value.
     * @return The value.
     */
    public CredMessage getToken()
    {
        int i = ((sideChannelDefault + 14) - 1) % 128;

        sideChannel = i;
        if (i % 2 != 0)
            // throws NullPointerException
            ((CTokenResp) null).hashCode();

        int state = sideChannel;
        int i2 = (~(~(state & 0x1D)) + (state | 0x1D)) % 128;

        sideChannelDefault = i2;
        return token;
    }

    /**
     * Set the 'token' field value.
     * @param value The value.
     */
    public void setToken(CredMessage value)
    {
        int state = (sideChannelDefault);
        // i is sideChannelDefault + 115. token is stored before the check, so it is set even if
        // the call throws.
        int i = ((state ^ 0x73) - ~((state & 0x73) << 1) - 1) % 128;

        sideChannel = i;
        token = value;
        if (i % 2 != 0)
        {
            // throws NullPointerException
            int length = ((Object[]) null).length;
        }
            int nextState = (sideChannelDefault);
            // sideChannel is overwritten again with sideChannelDefault + 11, replacing i.
            int i2 = ((((nextState ^ 0xB) + ((nextState & 0xB) << 1)))) % 128;

            sideChannel = i2;

    }

}
